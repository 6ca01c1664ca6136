/*
 * Tests a text-scrolling applet by opening it in appletviewer windows built from NAME=value
 * parameters, then reading its fields. One test stops the applet and calls update by hand to check
 * word wrapping and cycling through TEXT0 and TEXT1. The others check parameter parsing with
 * fallbacks, and that clicks toggle the animation thread.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import org.junit.Test;

public class transTest {

    static final String WORDS = "one two three four five six seven eight nine ten eleven twelve";

    /**
     * appletviewer calls init() and start() before returning, so the applet comes back already
     * running.
     */
    static trans host(String... args) {
        return (trans) new appletviewer(args).show(new trans());
    }

    // Steps update on until the text has scrolled out and the next one is loaded.
    static void scrollOut(trans t, Graphics g) {
        // A do-while is needed because step starts at 0; a plain while would exit at once.
        do {
            t.step++;
            t.update(g);
        } while (t.step != 0);
    }

    @Test(timeout = 20000)
    public void typesWrapsScrollsAndCyclesTexts() {
        // a long DELAY keeps the applet's own thread asleep while the test steps it
        trans t = host("WIDTH=120", "HEIGHT=80", "DELAY=1000000", "TEXT0=" + WORDS, "TEXT1=second");
        t.stop();

        String lines[] = t.text.split("\n");
        assertTrue(lines.length > 1);
        for (String line : lines)
            assertTrue(line, t.metrics.stringWidth(line) < t.width - 10);
        // Collapsing whitespace shows that wrapping only added breaks and dropped no words.
        assertEquals(WORDS, t.text.trim().replaceAll("\\s+", " "));

        Graphics g = t.getGraphics();
        scrollOut(t, g);
        assertEquals(1, t.textNumber);
        assertEquals("second \n", t.text);
        scrollOut(t, g);
        assertEquals(0, t.textNumber);
        // With two texts, the index wraps from 1 back to 0.
        assertEquals(WORDS, t.text.trim().replaceAll("\\s+", " "));

        assertEquals("Default text \n", host().text);
    }

    @Test
    public void takesGoodParametersAndFallsBackOnBadOnes() {
        trans t = host("DELAY=50", "BGCOLOR=000080", "TEXTCOLOR=ffff00", "ALIGN=right");
        assertEquals(50, t.delay);
        assertEquals(new Color(0x000080), t.bgcol);
        assertEquals(new Color(0xffff00), t.col);
        assertEquals("right", t.align);

        t = host("DELAY=abc", "BGCOLOR=xyz", "TEXTCOLOR=zz", "ALIGN=middle");
        // Each bad value falls back: a delay of 100, a white background, black text and CENTER.
        assertEquals(100, t.delay);
        assertEquals(Color.white, t.bgcol);
        assertEquals(Color.black, t.col);
        assertEquals("CENTER", t.align);
    }

    @Test
    public void clickPausesAndResumes() throws InterruptedException {
        trans t = host("DELAY=10");
        t.mouseDown(new Event(t, Event.MOUSE_DOWN, null), 0, 0);
        assertFalse(t.running);
        assertNull(t.mythread);

        t.mouseDown(new Event(t, Event.MOUSE_DOWN, null), 0, 0);
        assertTrue(t.running);
        int step = t.step;
        // 300 ms is about thirty 10 ms delays, enough for step to advance.
        Thread.sleep(300);
        assertTrue(t.mythread.isAlive());
        assertTrue(t.step > step);
    }
}
