import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

// класс формы главного меню
public final class OptionsMenu extends List implements CommandListener {
    
    /**
     * Static, shared by all instances, so the last constructor call wins.
     */
    private static CalcScreen mainScreen;
    
    public OptionsMenu(CalcScreen screen) {
        super("Z710Calc", List.IMPLICIT); // создаем форму меню
        mainScreen = screen;
        try {
            buildMenu();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    // заполняем форму пунктами меню
    private void buildMenu() throws Exception {
        // назначаем форму в качестве слушателя команд
        setCommandListener(this);
        
        
        
        // добавляем пункты меню
        append("Reset",null);
        append("About", null);
        append("Exit", null);
        
        
        // добавляем команду возврата на главный экран
        addCommand(new Command("Back", Command.BACK, 1));
    }
    
    // функция-обработчик всех команд
    public final void commandAction(Command c, Displayable d) {
        // Back returns to the main screen without acting. The implicit select command is not BACK
        // and falls through to the index switch.
        if (c.getCommandType() == Command.BACK) {
            // если нажата команда возврата, возвращаем главный экран
            Display.getDisplay(Z710Calc.instance).setCurrent(mainScreen);
            return;
        }
        int index = getSelectedIndex();
        // Cases must follow the append order in buildMenu: Reset, About, Exit.
        switch (index) {
            // Reset The Calculator Function 
            case 0:
                mainScreen.reset();
                Display.getDisplay(Z710Calc.instance).setCurrent(mainScreen);
                
               break;
                   
            // Display About Information 
            case 1:
                Alert alert = new Alert("About Z710Calc", "Version 1.0\r\n" +
                        "Copyright (c) Ivan Petrov, 2007.\r\n" +
                        "All rights reserved.\r\n" +
                        "http://calc.example\r\n\r\n" +
                        "Based on: Lars Hansen real library <lars@mail.example>", null, null);
                // The alert stays until the user dismisses it, then the display switches to
                // mainScreen.
                alert.setTimeout(Alert.FOREVER);
                
                // выводим alert. после нажатия, возвращаем главный экран
                Display.getDisplay(Z710Calc.instance).setCurrent(alert, mainScreen);
                break;
                // Exit the program
            case 2:
                // Z710Calc.instance is null after this call.
                Z710Calc.quit();
                break;

            default:
                break;
        }
    }
}
