import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

// класс главного экрана калькулятора
public final class CalcScreen extends Canvas implements CommandListener {

    // экран, на который возвращает отмена в меню углов
    public Displayable previousScreen;
    public AngleMenu angleMenu;
    private KeyboardCanvas keyboardCanvas;
    private OptionsMenu optionsMenu;
    
    Command keysCommand = new Command("Keys", Command.SCREEN, 1);
    Command menuCommand = new Command("Menu", Command.SCREEN, 2);
    
    private String input = "";  // набираемое число
    private double value = 0;   // текущее значение
    /**
     * pending 0 means no deferred operation, so calculate then passes x through unchanged.
     */
    private int pending = 0;    // отложенная операция: 11, 12, 15 или 17
    
    public CalcScreen() {
        // создаем меню и экран клавиатуры
        angleMenu = new AngleMenu(this);
        keyboardCanvas = new KeyboardCanvas(this);
        optionsMenu = new OptionsMenu(this);
        
        addCommand(keysCommand);
        addCommand(menuCommand);
        setCommandListener(this);
    }
    
    // строка на экране: набираемое число или текущее значение
    String getText() {
        // String.valueOf on a double always shows a fraction, so a result of 15 reads "15.0",
        // while typed text shows exactly as entered.
        return input.length() > 0 ? input : String.valueOf(value);
    }
    
    // выполняем операцию с кодом key над x
    public void setOperation(int key) {
        // Typed text takes priority over the stored value; with nothing typed, the operation
        // applies to the last result.
        double x = input.length() > 0 ? Double.parseDouble(input) : value;
        switch (key) {
            case 1:  x = Math.sin(x); break;
            case 2:  x = Math.cos(x); break;
            case 3:  x = Math.tan(x); break;
            case 4:  x = Math.sqrt(x); break;
            case 5:  x = x * x; break;
            case 6:  x = 1 / x; break;
            // The cast truncates toward zero, so 2.5 gives 2 and -2.5 gives -2.
            case 7:  x = (long) x; break;  // целая часть
            case 8:  x = Math.abs(x); break;
            // pi replaces x and ignores what was typed.
            case 9:  x = Math.PI; break;
            case 10: x = -x; break;
            // For example, 250 becomes 2.5.
            case 18: x = x / 100; break;   // процент
            case 19: x = Math.toRadians(x); break;
            case 20: x = Math.toDegrees(x); break;
            
            // умножение, деление, сложение, вычитание:
            // завершаем отложенную операцию и откладываем новую
            case 11:
            case 12:
            case 15:
            case 17:
                // Chained operators evaluate left to right with no precedence: 7 - 9 followed by
                // another operator shows -2 before the next operand.
                x = calculate(x);
                pending = key;
                break;
                
            case 14: // равно
                x = calculate(x);
                pending = 0;
                break;
                
            case 13: // сброс
                x = 0;
                pending = 0;
                break;
        }
        // Any key code, including one with no case above, commits x as the value and discards the
        // typed text.
        value = x;
        input = "";
        repaint();
        // клавиша обработана
        KeyboardCanvas.pendingKey = 0;
    }
    
    // завершаем отложенную операцию над текущим значением и x
    private double calculate(double x) {
        switch (pending) {
            case 11: return value * x;
            // Double division by zero gives Infinity rather than throwing.
            case 12: return value / x;
            case 15: return value + x;
            case 17: return value - x;
        }
        return x;
    }
    
    // сброс калькулятора
    public void reset() {
        setOperation(13);
    }
    
    // обработчик нажатий клавиш: цифры, точка (*) и удаление (#)
    protected void keyPressed(int keyCode) {
        if (keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9) {
            // MIDP digit key codes equal the characters '0' to '9', so the cast appends the digit
            // itself.
            input += (char) keyCode;
        } else if (keyCode == KEY_STAR && input.indexOf('.') < 0) {
            // A second point is ignored, and a leading point becomes "0.", so "*1" gives "0.1".
            input = (input.length() > 0 ? input : "0") + ".";
        } else if (keyCode == KEY_POUND && input.length() > 0) {
            input = input.substring(0, input.length() - 1);
        }
        repaint();
    }
    
    public void paint(Graphics g) {
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(0x000000);
        g.drawString(getText(), getWidth() - 2, 2, Graphics.TOP | Graphics.RIGHT);
    }
    
    // функция-обработчик команд Keys и Menu
    public void commandAction(Command c, Displayable d) {
        if (c == keysCommand) {
            // меню углов вернет на экран клавиатуры
            previousScreen = keyboardCanvas;
            Display.getDisplay(Z710Calc.instance).setCurrent(keyboardCanvas);
        } else {
            Display.getDisplay(Z710Calc.instance).setCurrent(optionsMenu);
        }
    }
}
