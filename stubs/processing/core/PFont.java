/*
 * Stand-in for Mobile Processing's PFont: a MIDP Font and the colour its text is drawn in.
 */
package processing.core;

import javax.microedition.lcdui.Font;

public class PFont {

    final Font font;
    final int color;

    PFont(Font font, int color) {
        this.font = font;
        this.color = color;
    }
}
