/*
 * Runs the calculator inside a headless phone emulator and checks the text the main screen shows
 * after calling its key and command handlers directly. Each test starts from a reset main screen.
 * The helpers type digits on the main screen, open the keyboard canvas through the Keys command to
 * press operation keys, and pick list items by sending the select command. Screen changes are
 * checked by polling the current Displayable rather than assumed right away.
 */
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

import org.junit.Before;
import org.junit.Test;
import org.microemu.app.Headless;

import static org.junit.Assert.*;

// тесты калькулятора, запущенного в эмуляторе телефона
public class Z710CalcTest {

    private CalcScreen screen;

    @Before
    public void start() {
        // запускаем приложение, если его нет (тест выхода его завершает)
        if (Z710Calc.instance == null) {
            // The optionsMenu test ends with the instance set to null, so the next test launches
            // the application again here.
            Headless.main(new String[] {"--usesystemclassloader", "Z710Calc"});
        }
        screen = Z710Calc.instance.mainScreen;
        // reset clears both the value and the pending operation, so an addition left pending by an
        // earlier test cannot change this test's results.
        screen.reset();
        Display.getDisplay(Z710Calc.instance).setCurrent(screen);
    }

    // ждем, пока на экране окажется форма класса c
    private Displayable shown(Class c) throws InterruptedException {
        Displayable d = null;
        // Polls up to 100 times, 20 ms apart, which is about two seconds. isInstance(null) is
        // false, so the loop always reads the screen at least once.
        for (int i = 0; i < 100 && !c.isInstance(d); i++) {
            Thread.sleep(20);
            d = Display.getDisplay(Z710Calc.instance).getCurrent();
        }
        assertTrue(c.getName() + " is shown", c.isInstance(d));
        return d;
    }

    // набираем символы на главном экране
    private void type(String keys) {
        for (int i = 0; i < keys.length(); i++) {
            // Each char is passed as a key code: '0' to '9' equal KEY_NUM0 to KEY_NUM9, '*' equals
            // KEY_STAR (decimal point) and '#' equals KEY_POUND (delete).
            screen.keyPressed(keys.charAt(i));
        }
    }

    // открываем экран клавиатуры командой Keys и нажимаем на нем клавишу
    private void key(int keyCode) throws InterruptedException {
        // The Keys command sets previousScreen to the keyboard canvas, which is where the angle
        // menu's Cancel returns in the angleMenu test.
        screen.commandAction(screen.keysCommand, screen);
        ((KeyboardCanvas) shown(KeyboardCanvas.class)).keyPressed(keyCode);
    }

    // выбираем пункт меню
    private void select(List menu, int index) {
        menu.setSelectedIndex(index, true);
        ((CommandListener) menu).commandAction(List.SELECT_COMMAND, menu);
    }

    @Test
    public void chainOfOperations() throws Exception {
        assertEquals("0.0", screen.getText());
        type("12");
        key(-1);  // +
        assertEquals("12.0", screen.getText());
        type("3");
        key(-5);  // =
        assertEquals("15.0", screen.getText());
        key(Canvas.KEY_STAR);  // умножение
        type("2");
        key(-5);
        assertEquals("30.0", screen.getText());
        // After equals nothing is pending, so minus leaves 7 unchanged. The next operation then
        // gives 7 - 9 = -2.
        type("7");
        key(-2);  // -
        type("9");
        key(-3);  // - завершает предыдущее вычитание
        assertEquals("-2.0", screen.getText());
        key(-6);  // C
        assertEquals("0.0", screen.getText());
        shown(CalcScreen.class);
    }

    @Test
    public void functionsOfOneNumber() throws Exception {
        type("16");
        key(Canvas.KEY_NUM4);  // корень
        assertEquals("4.0", screen.getText());
        key(Canvas.KEY_NUM5);  // квадрат
        assertEquals("16.0", screen.getText());
        key(Canvas.KEY_NUM6);  // 1/x
        // 1 / 16 = 0.0625.
        assertEquals("0.0625", screen.getText());
        key(Canvas.KEY_NUM0);  // смена знака
        assertEquals("-0.0625", screen.getText());
        key(Canvas.KEY_NUM8);  // модуль
        assertEquals("0.0625", screen.getText());
        // A typed number wins over the current value, so percent gives 250 / 100 = 2.5.
        type("250");
        key(-4);  // процент
        assertEquals("2.5", screen.getText());
        key(Canvas.KEY_NUM7);  // целая часть
        assertEquals("2.0", screen.getText());
        key(Canvas.KEY_NUM9);  // pi
        assertEquals(String.valueOf(Math.PI), screen.getText());
        key(Canvas.KEY_NUM2);  // cos
        assertEquals("-1.0", screen.getText());
        key(Canvas.KEY_NUM3);  // tan
        assertEquals(String.valueOf(Math.tan(-1)), screen.getText());
        // Typing 0 makes sin act on 0 instead of on the tan result.
        type("0");
        key(Canvas.KEY_NUM1);  // sin
        assertEquals("0.0", screen.getText());
    }

    @Test
    public void angleMenu() throws Exception {
        type("180");
        key(-7);
        AngleMenu menu = (AngleMenu) shown(AngleMenu.class);
        Thread.sleep(200);
        // The menu must still be shown after the pause, so it does not close on its own.
        assertSame(menu, shown(AngleMenu.class));
        select(menu, 0);
        shown(CalcScreen.class);
        assertEquals(String.valueOf(Math.PI), screen.getText());
        key(-7);
        select((List) shown(AngleMenu.class), 1);
        // Converting pi back gives exactly 180.0.
        assertEquals("180.0", screen.getText());
        key(-7);
        menu.commandAction(new Command("Cancel", Command.CANCEL, 1), menu);
        shown(KeyboardCanvas.class);
        assertEquals("180.0", screen.getText());
    }

    @Test
    public void optionsMenu() throws Exception {
        type("42");
        screen.commandAction(screen.menuCommand, screen);
        OptionsMenu menu = (OptionsMenu) shown(OptionsMenu.class);
        select(menu, 0);
        shown(CalcScreen.class);
        assertEquals("0.0", screen.getText());
        select(menu, 1);
        shown(Alert.class);
        menu.commandAction(new Command("Back", Command.BACK, 1), menu);
        shown(CalcScreen.class);
        select(menu, 2);
        assertNull(Z710Calc.instance);
    }

    @Test
    public void backKeyDoesNoOperation() throws Exception {
        type("2");
        key(-1);
        type("3");
        key(-11);
        shown(CalcScreen.class);
        // The back key leaves the typed text untouched, so the raw string "3" shows rather than
        // "3.0".
        assertEquals("3", screen.getText());
    }

    @Test
    public void inputEdgeCases() throws Exception {
        type("7");
        key(-5);  // равно без отложенной операции
        key(-5);  // и без набранного числа
        assertEquals("7.0", screen.getText());
        type("#");
        assertEquals("7.0", screen.getText());
        // '*' on empty input gives "0.", then "0.1". The second '*' is ignored because a dot is
        // present, 5 gives "0.15", and '#' with 2 gives "0.12".
        type("*1*5#2");
        assertEquals("0.12", screen.getText());
        type("#########1");
        // Deletes beyond an empty string are ignored.
        assertEquals("1", screen.getText());
        key(Canvas.KEY_POUND);  // деление
        type("0");
        key(-5);
        // Division of doubles by zero gives Infinity, not an exception.
        assertEquals("Infinity", screen.getText());
    }
}
