/*
 * Applet that types a text parameter onto the screen one character per tick, then scrolls it up
 * and off the top before moving to the next TEXTn parameter. init reads the DELAY, BGCOLOR,
 * TEXTCOLOR and ALIGN parameters, measures the font and calls parseText, which word-wraps the
 * current text into newline-separated lines. A low-priority thread advances step and repaints on a
 * fixed schedule. update draws into an offscreen image and, once the text has left the top, resets
 * step and loads the next text.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Event;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.util.StringTokenizer;

public class trans extends Applet implements Runnable {

    /**
     * Counts ticks: up to text.length() it is the number of characters revealed, and beyond that
     * each extra tick scrolls one pixel.
     */
    int step;
    int delay=100;
    int width, height;
    
    int textNumber;

    String text = new String("");
    String align = "CENTER";

    int lineHeight, ascent, descent;

    Thread mythread;
    Color bgcol = new Color(255,255,255);
    Color col = new Color(0,0,0);

    FontMetrics metrics;

    Image bgImage;
    Graphics bgGraphics;

    boolean running = true;
    
    // Loads parameter TEXT<textNumber> (wrapping back to TEXT0) and word-wraps it into lines separated by '\n'.
    public void parseText() {
        int i;

        // A missing TEXTn resets textNumber to 0, so the texts cycle back to TEXT0.
        if (textNumber != 0) {
           if (getParameter("TEXT"+textNumber) == null)
              textNumber = 0;
        }

        if ((text = getParameter("TEXT"+textNumber)) == null) {
           text = "Default text";
        }

        StringTokenizer st = new StringTokenizer(text);
        int tk = st.countTokens();
        String spl[] = new String[tk];
        for (i=0; i<tk; i++)
            spl[i] = st.nextToken() + " ";

        ascent = metrics.getMaxAscent();
        // ascent and descent are stretched by half for line spacing, so an ascent of 12 becomes
        // 18.
        ascent += ascent >> 1;
        descent = metrics.getMaxDescent();
        descent += descent >> 1;
        lineHeight = ascent + descent;
        
        text = "";
        String formatted = "";
        
        for (i=0; i<tk; i++)
            if (metrics.stringWidth(text+spl[i]) < width-10)
                text += spl[i];
            else {
                formatted += text + "\n";
                text = spl[i];
            }

        // The final "\n" closes the last line so that update sees it as a token too.
        text = formatted + text + "\n";
    }


    public void init() {
        String param;

        width = size().width;
        height = size().height;

        metrics = getGraphics().getFontMetrics();

        if ((param = getParameter("DELAY")) != null) 
        try {
            delay = Integer.parseInt(param,10);
        } catch (NumberFormatException e) {
            delay = 100;
        }

        // The background defaults to white and TEXTCOLOR to black; a hex value such as FF0000
        // gives red.
        int c = 0x00ffffff;
        if ((param = getParameter("BGCOLOR")) != null)
        try {
            c = Integer.parseInt(param,16);
        } catch (NumberFormatException e) {}
        bgcol = new Color(c);
        this.setBackground(bgcol);

        c = 0;
        if ((param = getParameter("TEXTCOLOR")) != null)
        try {
            c = Integer.parseInt(param,16);
        } catch (NumberFormatException e) {}
        col = new Color(c);

        if ((param = getParameter("ALIGN")) != null) 
            if (param.equalsIgnoreCase("CENTER") || param.equalsIgnoreCase("LEFT") || param.equalsIgnoreCase("RIGHT"))
                 align = param;
            else
                 align = "CENTER";
        else
            align = "CENTER";

        textNumber = 0;
        parseText();

        bgImage = createImage(width, height);
        bgGraphics = bgImage.getGraphics();        
    }


     public void start() {
        if (running) {
           if (mythread == null) {
              mythread = new Thread(this);
           }
        mythread.start();
        }
    }

    public void stop() {
       mythread = null;
    }

    public void run() { 
        Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
        long startTime = System.currentTimeMillis();

        // The loop ends once stop nulls mythread, so start must build a new Thread afterwards.
        while (Thread.currentThread() == mythread) {
            
            step++;
            repaint();

          try {
              // Advancing startTime by delay keeps the ticks on a fixed schedule, and a late tick
              // sleeps 0.
              startTime += delay;
              Thread.sleep (Math.max (0, startTime - System.currentTimeMillis ()));

          } catch (InterruptedException e) {
              break;
          }
      }
  }

    // Types the text out one character per step; once fully shown it scrolls up, then the next text is loaded.
    public void update(Graphics g) {        

        int offset=0, x, y = lineHeight;

        StringTokenizer tk = new StringTokenizer(text, "\n");
        String s = new String("");

        // text.length() counts newlines but offset does not, so scrolling starts a few ticks after
        // typing ends. For "ab \ncd \n" (length 8), step 7 shows both lines and step 9 lifts them
        // one pixel.
        if (step > text.length())
            y -= step - text.length();

        bgGraphics.setColor(bgcol);
        bgGraphics.fillRect(0,0,width,height);

        bgGraphics.setColor(col);
         
        while (tk.hasMoreTokens()) {
            s = tk.nextToken();
            if (step > offset + s.length()) {
                x = 5;
                if (align.equalsIgnoreCase("CENTER")) 
                   x += width - metrics.stringWidth(s)>>1;
                if (align.equalsIgnoreCase("RIGHT"))
                   x += width - metrics.stringWidth(s);

                bgGraphics.drawString(s,x,y);
                y += lineHeight;
                offset += s.length();
            } else {
                x = 5;
                if (align.equalsIgnoreCase("CENTER"))
                   x += width - metrics.stringWidth(s)>>1;
                if (align.equalsIgnoreCase("RIGHT"))
                   x += width - metrics.stringWidth(s);

                // Earlier lines guarantee offset <= step, so the end index lies between 0 and
                // s.length().
                String sub = s.substring(0,step-offset);
                bgGraphics.drawString(sub,x,y);
                break;
            }
        }

        g.drawImage (bgImage, 0, 0, this);

        // After drawing, y sits one line below the last baseline, so a negative y means the whole
        // block has scrolled off.
        if (y<0) {
            step = 0;
            textNumber++;
            parseText();            
            }
}
    public boolean mouseDown(Event evt, int x, int y) {
        running = !running;
        if (running) {
           start();
        }
        else 
           stop();
        return true;
    }

}
