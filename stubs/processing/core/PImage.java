/*
 * Stand-in for Mobile Processing's PImage: a MIDP Image with its size.
 */
package processing.core;

import javax.microedition.lcdui.Image;

public class PImage {

    public final Image image;
    public final int width;
    public final int height;

    public PImage(Image image) {
        this.image = image;
        width = image.getWidth();
        height = image.getHeight();
    }
}
