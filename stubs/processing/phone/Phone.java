/*
 * Stand-in for Mobile Processing's Phone: only fullscreen(), which the sketch calls.
 */
package processing.phone;

import processing.core.PMIDlet;

public class Phone {

    private final PMIDlet midlet;

    public Phone(PMIDlet midlet) {
        this.midlet = midlet;
    }

    /** The sketch's Canvas takes the whole screen. */
    public void fullscreen() {
        midlet.canvas.setFullScreenMode(true);
    }
}
