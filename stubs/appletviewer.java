// Stand-in for the applet host (a browser, or the JDK's old appletviewer), which no longer runs applets.
// It gives the applet its parameters (NAME=value arguments, as <param> tags did) through an AppletStub,
// a window of WIDTH x HEIGHT, then calls init() and start(), as a browser did. Nothing more.
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.Hashtable;

public class appletviewer implements AppletStub {

    Hashtable<String,String> params = new Hashtable<String,String>();

    public appletviewer(String args[]) {
        for (int i=0; i<args.length; i++) {
            int eq = args[i].indexOf('=');
            if (eq > 0)
                params.put(args[i].substring(0,eq).toUpperCase(), args[i].substring(eq+1));
        }
    }

    // Puts the applet in a window of the size asked for, shows it, then calls init() and start().
    public Applet show(Applet applet) {
        int width = 300, height = 200;
        if (getParameter("WIDTH") != null)
            width = Integer.parseInt(getParameter("WIDTH"));
        if (getParameter("HEIGHT") != null)
            height = Integer.parseInt(getParameter("HEIGHT"));

        applet.setStub(this);
        applet.setPreferredSize(new Dimension(width, height));

        Frame frame = new Frame(applet.getClass().getName());
        frame.add(applet);
        frame.pack();
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                System.exit(0);
            }
        });
        frame.setVisible(true);

        applet.init();
        applet.start();
        return applet;
    }

    public static void main(String args[]) {
        new appletviewer(args).show(new trans());
    }

    public String getParameter(String name) {
        return params.get(name.toUpperCase());
    }

    /**
     * Always true in this stub, even after stop(); a real host reports the applet inactive from
     * just before stop().
     */
    public boolean isActive() {
        return true;
    }

    public URL getDocumentBase() {
        return null;
    }

    public URL getCodeBase() {
        return null;
    }

    public AppletContext getAppletContext() {
        return null;
    }

    // Applet.resize() has already resized the applet; the window keeps its size.
    public void appletResize(int width, int height) {
    }
}
