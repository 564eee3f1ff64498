/*
 * Stand-in for Mobile Processing's PMIDlet: only the members that Zg_0_0_24 calls, written from
 * those calls and drawn with MIDP (javax.microedition.lcdui). The sketch runs on a thread of its
 * own: setup() once, then each frame the queued key releases, draw() into an offscreen image, and a
 * repaint of the Canvas that shows it.
 */
package processing.core;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

public abstract class PMIDlet extends MIDlet implements Runnable {

    /** The game action of the last released key (UP 1, LEFT 2, RIGHT 5, DOWN 6, FIRE 8), else its raw code. */
    public int keyCode;
    public int width;
    public int height;

    /** The Canvas that shows the sketch; Phone.fullscreen() puts it in full screen mode. */
    public Canvas canvas;
    private final Vector keys = new Vector();
    private final Vector down = new Vector();
    private Image buffer;
    private Graphics g;
    private int fillColor;
    private int align;
    private PFont font;
    private long frameMillis = 1000 / 15;
    private boolean running;
    private String typed;

    public void setup() {
    }

    public void draw() {
    }

    public void keyReleased() {
    }

    protected void startApp() {
        if (canvas != null) {
            return;
        }
        canvas = new Canvas() {
            protected void paint(Graphics screen) {
                synchronized (PMIDlet.this) {
                    if (buffer != null) {
                        screen.drawImage(buffer, 0, 0, Graphics.TOP | Graphics.LEFT);
                    }
                }
            }

            protected void keyPressed(int code) {
                down.addElement(new Integer(code));
            }

            /** A key whose press went to another screen, such as a text box's OK, is not the sketch's. */
            protected void keyReleased(int code) {
                if (down.removeElement(new Integer(code))) {
                    int action = getGameAction(code);
                    keys.addElement(new Integer(action != 0 ? action : code));
                }
            }
        };
        Display.getDisplay(this).setCurrent(canvas);
        size(canvas.getWidth(), canvas.getHeight());
        running = true;
        new Thread(this).start();
    }

    protected void pauseApp() {
    }

    protected synchronized void destroyApp(boolean unconditional) {
        running = false;
        notifyAll();
    }

    public void run() {
        synchronized (this) {
            setup();
        }
        while (running) {
            long next = System.currentTimeMillis() + frameMillis;
            synchronized (this) {
                while (running && !keys.isEmpty()) {
                    keyCode = ((Integer) keys.elementAt(0)).intValue();
                    keys.removeElementAt(0);
                    keyReleased();
                }
                if (running) {
                    draw();
                }
            }
            canvas.repaint();
            long wait = next - System.currentTimeMillis();
            if (wait > 0) {
                try {
                    Thread.sleep(wait);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    public void size(int w, int h) {
        width = w;
        height = h;
        buffer = Image.createImage(w, h);
        g = buffer.getGraphics();
    }

    public void framerate(int fps) {
        frameMillis = 1000 / fps;
    }

    public int color(int r, int gr, int b) {
        return (r << 16) | (gr << 8) | b;
    }

    public void background(int r, int gr, int b) {
        g.setColor(color(r, gr, b));
        g.fillRect(0, 0, width, height);
    }

    public void fill(int r, int gr, int b) {
        fillColor = color(r, gr, b);
    }

    /** Rectangles are filled only and never outlined, so there is no stroke to turn off. */
    public void noStroke() {
    }

    public void rect(int x, int y, int w, int h) {
        g.setColor(fillColor);
        g.fillRect(x, y, w, h);
    }

    public void image(PImage img, int x, int y) {
        g.drawImage(img.image, x, y, Graphics.TOP | Graphics.LEFT);
    }

    public void textFont(PFont f) {
        font = f;
    }

    /** 0 centres the text on x, 2 starts it at x, 5 ends it at x. */
    public void textAlign(int a) {
        align = a;
    }

    private int anchor() {
        return align == 2 ? Graphics.LEFT : align == 5 ? Graphics.RIGHT : Graphics.HCENTER;
    }

    /** Draws s with its baseline at y, in the colour of the current font. */
    public void text(String s, int x, int y) {
        g.setFont(font.font);
        g.setColor(font.color);
        g.drawString(s, x, y, Graphics.BASELINE | anchor());
    }

    /** Draws s wrapped at word breaks to the width w, line after line from the top of the box. */
    public void text(String s, int x, int y, int w, int h) {
        Font f = font.font;
        int ax = align == 2 ? x : align == 5 ? x + w : x + w / 2;
        int top = y;
        String line = "";
        int start = 0;
        while (start <= s.length() && top + f.getHeight() <= y + h) {
            int space = s.indexOf(' ', start);
            int end = space < 0 ? s.length() : space;
            String word = s.substring(start, end);
            String longer = line.length() == 0 ? word : line + " " + word;
            if (f.stringWidth(longer) > w && line.length() > 0) {
                text(line, ax, top + f.getBaselinePosition());
                top += f.getHeight();
                line = word;
            } else {
                line = longer;
            }
            start = end + 1;
        }
        if (line.length() > 0 && top + f.getHeight() <= y + h) {
            text(line, ax, top + f.getBaselinePosition());
        }
    }

    /** Reads the resource /name; a missing or unreadable one fails with its name. */
    public PImage loadImage(String name) {
        try {
            return new PImage(Image.createImage("/" + name));
        } catch (Exception e) {
            throw new RuntimeException("cannot load image " + name + ": " + e);
        }
    }

    /**
     * Stands in for the .mvlw renderer: the resource /name must exist, and the text is drawn with
     * the bold system font whose height is nearest the size in the name (Verdana-Bold-15 -> 15 px).
     */
    public PFont loadFont(String name, int color) {
        if (getClass().getResourceAsStream("/" + name) == null) {
            throw new RuntimeException("cannot load font " + name);
        }
        int px = Integer.parseInt(name.substring(name.lastIndexOf('-') + 1, name.lastIndexOf('.')));
        int[] sizes = {Font.SIZE_SMALL, Font.SIZE_MEDIUM, Font.SIZE_LARGE};
        Font best = null;
        for (int i = 0; i < sizes.length; i++) {
            Font f = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, sizes[i]);
            if (best == null || Math.abs(f.getHeight() - px) < Math.abs(best.getHeight() - px)) {
                best = f;
            }
        }
        return new PFont(best, color);
    }

    /**
     * Shows a text box with the title, the offered text and the maximum size, waits until its OK
     * command, shows the sketch again and returns what was typed.
     */
    public String textInput(String title, String text, int max) {
        TextBox box = new TextBox(title, text, max, TextField.ANY);
        box.addCommand(new Command("OK", Command.OK, 1));
        box.setCommandListener(new CommandListener() {
            public void commandAction(Command c, Displayable d) {
                synchronized (PMIDlet.this) {
                    typed = ((TextBox) d).getString();
                    PMIDlet.this.notifyAll();
                }
            }
        });
        synchronized (this) {
            typed = null;
            Display.getDisplay(this).setCurrent(box);
            while (typed == null && running) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    break;
                }
            }
        }
        Display.getDisplay(this).setCurrent(canvas);
        return typed;
    }

    public void exit() {
        running = false;
        notifyDestroyed();
    }
}
