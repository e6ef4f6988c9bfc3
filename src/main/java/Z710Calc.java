import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

// стартовый класс приложения
public class Z710Calc extends MIDlet {
    
    /**
     * Set in the constructor and cleared by quit, so code that runs after quit gets null here.
     */
    public static Z710Calc instance;
    public CalcScreen mainScreen;
    
    public Z710Calc() {   	
    // Z710Calc.instance is still null while the CalcScreen constructor runs.
    mainScreen = new CalcScreen();
    
    // сохраним ссылку на созданный экземпляр приложения
    instance = this;
    }
    
    /**
     * Вызывается при запуске приложения
     */
    public void startApp() {
        // устанавливаем начальную форму на экране
        Display.getDisplay(this).setCurrent(mainScreen);
    }
    
    /**
     * Keeps no state, so startApp after a pause shows the same mainScreen again.
     */
    public void pauseApp() {
    }
    
    /**
     * Does nothing, so the call from quit releases no resources.
     */
    public void destroyApp(boolean unconditional) {
    }
    
    /**
     * Позволяет вызвать функцию выхода из приложения из
     * любого класса.
     */
    public static void quit() {
        // вызываем метод выхода из приложения
        Z710Calc.instance.destroyApp(true);
        // уведомляем прграмму управления приложениями о завершении
        Z710Calc.instance.notifyDestroyed();
        // убираем себя из памяти (можно не удалять)
        Z710Calc.instance = null;
    }
}
