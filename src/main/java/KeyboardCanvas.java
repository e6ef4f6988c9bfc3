/*
 * Shows a full-screen picture of the keypad and turns key presses into numeric operation codes for
 * the calculator screen. The constructor loads the image once into a static field, and paint draws
 * it when it is present. keyPressed stores each recognised key's code in the static pendingKey,
 * which AngleMenu also writes. It then passes that code to the shared CalcScreen through
 * setOperation and puts that screen back on the display.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// класс экрана с изображением клавиатуры
public final class KeyboardCanvas extends Canvas  {
    
    private static CalcScreen mainScreen;
     /**
      * Shared between this canvas and AngleMenu. 0 means no operation, and keyPressed never sets
      * it back to 0, so it keeps the last code written.
      */
     public static int  pendingKey = 0;
     /**
      * Set to true by paint once the canvas has been drawn; nothing here clears it.
      */
     public boolean painted;
    private static Image keyboardImage;
    public KeyboardCanvas(CalcScreen screen) {
         painted = false;
        mainScreen = screen;
        try {
            loadKeyboardImage();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    // включаем полноэкранный режим и загружаем изображение клавиатуры
    private void loadKeyboardImage() throws Exception {
                this.setFullScreenMode(true);
        
                try
                  {
                    keyboardImage = Image.createImage("/keyboard2.png");
                  }
                  catch(IOException e)
                  {
                    System.out.println(e.getMessage());
                    // A missing or unreadable image leaves the field null, and paint then skips
                    // drawing.
                    keyboardImage = null;
                  }
    
    }    
    
    // обработчик нажатий клавиш
    public final void keyPressed(int keyCode)
    {
            switch(keyCode)
            {
                case KEY_NUM0:
                    // Zero maps to 10 so this key stays distinct from the 0 that the check after
                    // the switch treats as no key.
                    pendingKey = 10;
                    break;
                    
                case KEY_NUM1:
                    pendingKey = 1;
                    break;
                    
                case KEY_NUM2:
                    pendingKey = 2;
                    break;
                    
                case KEY_NUM3:
                    pendingKey = 3;
                    break;
                    
                case KEY_NUM4:
                    pendingKey = 4;
                    break;
                    
                case KEY_NUM5:
                    pendingKey = 5;
                    break;
                    
                case KEY_NUM6:
                    pendingKey = 6;
                    break;
                    
                case KEY_NUM7:
                    pendingKey = 7;
                    break;
                    
                case KEY_NUM8:
                    pendingKey = 8;
                    break;
                    
                case KEY_NUM9:
                    pendingKey = 9;
                    break;
                    
                case KEY_POUND:
                    pendingKey = 12;
                    break;
                    
                case KEY_STAR:
                    pendingKey = 11;
                    break;
                    
                // Negative values are key codes not covered by the standard Canvas constants; both
                // -2 and -3 produce 17.
                case -1:
                    pendingKey = 15;
                    break;
                    
                case -3:
                case -2:
                    pendingKey = 17;
                    break;
                    
                case -4:
                    pendingKey = 18;
                    break;
                    
                case -5:
                    pendingKey = 14;
                    break;
                    
                case -6:
                    pendingKey = 13;
                    break;
                    
                case -7:
                    // Resets the menu's stored choice before showing it. AngleMenu overwrites it
                    // from the List selection when an item is picked.
                    mainScreen.angleMenu.selectedIndex = 0;
                    Display.getDisplay(Z710Calc.instance).setCurrent(mainScreen.angleMenu);
                    break;
                    
                case -11:
                    Display.getDisplay(Z710Calc.instance).setCurrent(mainScreen);
                    break;
                    
                default:
                   break;
            }
            
            // Runs after every branch, including -7, -11 and unmatched keys; in those cases
            // pendingKey still holds the code stored last.
            if(pendingKey != 0)
            {
                mainScreen.setOperation(pendingKey);
                Display.getDisplay(Z710Calc.instance).setCurrent(mainScreen);
            }
        
                      
        }

    public final void paint( Graphics g ) 
    {
    	painted = true;
        // Null when loading failed, so nothing is drawn.
        if(keyboardImage != null)
          {
            g.drawImage(keyboardImage,0,0,Graphics.TOP|Graphics.LEFT);
          }

   }

}
