import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

// класс меню перевода углов
public final class AngleMenu extends List implements CommandListener {

/**
 * Public so KeyboardCanvas can reset it to 0 before showing this menu. It is overwritten with the
 * chosen index on each selection.
 */
public int selectedIndex = 0;
    /**
     * Static, so every AngleMenu shares the screen passed to the most recently built one.
     */
    private static CalcScreen mainScreen;
    
    public AngleMenu(CalcScreen screen) {
        super("", List.IMPLICIT); // создаем форму меню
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
        
        // добавляем команду отмены
        addCommand(new Command("Cancel", Command.CANCEL, 1));
        
        // добавляем пункты меню
        append("To radians",null);
        append("To degrees", null);
       
    }
    
    // функция-обработчик всех команд
    public final void commandAction(Command c, Displayable d) {
        // Only Cancel leaves without acting. The implicit select command of an IMPLICIT list is
        // not CANCEL, so it falls through to the selection below.
        if (c.getCommandType() == Command.CANCEL) {
            // если нажата команда отмены, возвращаем предыдущий экран
            Display.getDisplay(Z710Calc.instance).setCurrent(mainScreen.previousScreen);
            return;
        }
        
        // определяем выбранный пункт меню
        selectedIndex = getSelectedIndex();
		// Indices follow the append order in buildMenu: 0 is "To radians", 1 is "To degrees". Any
		// other index leaves this menu on screen.
		switch (selectedIndex)
        {
            // If the "To Radians" option was choosen
            case 0:
                           // The code is also stored in the shared pendingKey, so KeyboardCanvas
                           // holds this value afterwards.
                           KeyboardCanvas.pendingKey = 19; //rad
                           mainScreen.setOperation(KeyboardCanvas.pendingKey);
                           Display.getDisplay(Z710Calc.instance).setCurrent(mainScreen);
                       
				       break;
                       
			// If the "To Degrees"  option was choosen
            case 1:
                          KeyboardCanvas.pendingKey = 20; //deg
                          mainScreen.setOperation(KeyboardCanvas.pendingKey);
                          Display.getDisplay(Z710Calc.instance).setCurrent(mainScreen);
                          break;
		}
    }
}
