/*
 * Drives the Zg_0_0_24 sketch end to end in MicroEmulator's Headless mode. start() launches a
 * fresh instance on a 220 by 220 screen, and each test then sends raw key presses and releases
 * through the emulator's display. until() polls the sketch's public fields under the sketch's own
 * lock until an expected state appears. type() answers the text boxes the sketch opens, and
 * pixel() paints the current screen so it can be compared with resource images. A failure on any
 * thread without its own handler is kept in crash, which until() and stop() turn into test
 * failures.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Method;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextBox;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs Zg_0_0_24 in MicroEmulator's Headless mode, sends keys through the emulator's display and
 * reads the sketch's own fields back. A frame (keys, then draw) runs under the sketch's lock, so a
 * state seen under that lock has been drawn; a draw that throws ends the sketch's thread and fails
 * the test.
 */
public class ZgTest {

    /**
     * Raw key codes sent to the emulator's display; PMIDlet's canvas queues a released key's game
     * action when it has one, else the code itself.
     */
    static final int LSK = -6, RSK = -7, FIRE = -5, UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4;

    /**
     * Written by the handler on the failing thread and read by the test thread, so it is volatile;
     * static because the handler is installed once for the class.
     */
    static volatile Throwable crash;

    Zg_0_0_24 zg;
    MIDletAccess access;
    DisplayAccess display;
    /**
     * The last text box type() answered, so that two boxes opened back to back, as hour then
     * minutes, are told apart.
     */
    Displayable answered;

    @BeforeClass
    public static void watchCrashes() {
        // The default handler is process wide, so an exception escaping draw() or keyReleased() on
        // the sketch's thread lands here.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash = e);
    }

    @Before
    public void start() {
        // crash is static and outlives a test, so it is cleared before each launch.
        crash = null;
        // The previous test's MIDlet may still be current, so the wait below accepts only a
        // different instance.
        Object before = MIDletBridge.getCurrentMIDlet();
        // The 220 by 220 screen matches the image size pixel() paints into; memory record stores
        // keep tests from sharing saved data.
        Headless.main(new String[] {"--appclassloader", "system", "--resizableDevice", "220", "220",
                "--rms", "memory", "Zg_0_0_24"});
        until("the sketch starts", () -> MIDletBridge.getCurrentMIDlet() instanceof Zg_0_0_24
                && MIDletBridge.getCurrentMIDlet() != before);
        zg = (Zg_0_0_24) MIDletBridge.getCurrentMIDlet();
        access = MIDletBridge.getMIDletAccess(zg);
        display = access.getDisplayAccess();
        // zg is set from here on, so until() now locks the sketch; topTitle being set is taken as
        // the sign that setup has run.
        until("the menu is drawn", () -> zg.topTitle != null);
    }

    @After
    public void stop() throws Exception {
        // Gives the sketch's thread a few more frames, so a throw from the last awaited state
        // reaches crash before the check.
        Thread.sleep(200);
        // Sets running false and wakes any wait in textInput, ending the sketch's loop; this is
        // also called after a test whose MIDlet has already exited.
        access.destroyApp(true);
        assertNull("the sketch's thread failed", crash);
    }

    /**
     * Polls every 5 ms for up to 10 s. The check runs under the sketch's lock, so it sees state
     * only between frames, never halfway through one.
     */
    void until(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            boolean seen;
            // Before start() assigns zg there is no sketch to lock, so the test object stands in.
            synchronized (zg != null ? zg : this) {
                seen = done.getAsBoolean();
            }
            if (seen) {
                return;
            }
            // Checked after the condition, so a state reached before a later crash still counts;
            // the crash is reported by stop() instead.
            if (crash != null) {
                throw new AssertionError("the sketch's thread failed before " + what, crash);
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting until " + what);
    }

    void press(int key, String what, BooleanSupplier done) {
        // Both halves are needed: PMIDlet queues a key only when it releases one whose press it
        // also saw.
        display.keyPressed(key);
        display.keyReleased(key);
        until(what, done);
    }

    /**
     * Answers the open text box: checks the offered text, types s and fires its OK command. The
     * release of the soft key that pressed OK follows, as on a phone, and must not reach the sketch.
     */
    void type(String offered, String s) throws Exception {
        // Right after an OK the answered box can still be current, so only a box other than
        // answered counts as new.
        until("a new text box opens", () -> display.getCurrent() instanceof TextBox && display.getCurrent() != answered);
        TextBox box = (TextBox) display.getCurrent();
        answered = box;
        assertEquals(offered, box.getString());
        box.setString(s);
        // Displayable's command list is not public, so it is read by reflection; element 0 is the
        // OK command that textInput adds.
        Method commands = Displayable.class.getDeclaredMethod("getCommands");
        commands.setAccessible(true);
        // Calls the box's listener as a phone would, which stores the text and wakes the sketch's
        // thread waiting in textInput.
        display.commandAction((Command) ((Vector) commands.invoke(box)).elementAt(0), box);
        until("the text box closes", () -> display.getCurrent() != box);
        // The canvas never saw this key's press, so removeElement fails and the release is dropped
        // rather than becoming a key for the sketch.
        display.keyReleased(RSK);
    }

    /**
     * Paints the current Displayable into a fresh image; the canvas copies the sketch's buffer
     * under its lock, so the image holds one whole frame.
     */
    int pixel(int x, int y) {
        Image screen = Image.createImage(220, 220);
        display.paint(screen.getGraphics());
        int[] rgb = new int[1];
        screen.getRGB(rgb, 0, 1, x, y, 1, 1);
        // Drops the alpha byte so the value compares with colourOf.
        return rgb[0] & 0xffffff;
    }

    int colourOf(String name) throws Exception {
        int[] rgb = new int[1];
        // Reads the top-left pixel of the resource image, the colour the test expects at that
        // image's place on screen.
        Image.createImage("/" + name).getRGB(rgb, 0, 1, 0, 0, 1, 1);
        return rgb[0] & 0xffffff;
    }

    void toTables() {
        // From tile 0, DOWN reaches tile 2, whose FIRE opens the date screen; FIRE there opens the
        // table list.
        press(DOWN, "tile 2", () -> zg.menu == 2);
        press(FIRE, "the date screen", () -> zg.Data);
        press(FIRE, "the table list", () -> zg.ElencoTavoliUno && zg.selezionato == 0);
    }

    /** From the table list, DOWN past page two's last row, then FIRE on "crea tavolo". */
    void toNewTable() {
        // Sent without waiting, so they queue up and may be handled within one frame. From page
        // one row 0, two presses reach row 2, the third turns to page two row 0, three more reach
        // row 3, and the seventh leaves row 3 held.
        for (int i = 0; i < 7; i++) {
            display.keyPressed(DOWN);
            display.keyReleased(DOWN);
        }
        until("page two, row 3 held", () -> zg.ElencoTavoliDue && zg.selezionato == 3);
        press(FIRE, "the house", () -> zg.PreferenzeCasa && zg.selezionato == 0);
    }

    @Test
    public void startShowsTheMenu() throws Exception {
        assertTrue(zg.Menu);
        assertEquals(colourOf("gioca_s.png"), pixel(50, 60));
        assertEquals(colourOf("classifica_ns.png"), pixel(160, 60));
        assertEquals(colourOf("agenda_ns.png"), pixel(50, 150));
        assertEquals(colourOf("profilo_ns.png"), pixel(160, 150));
        assertEquals(colourOf("topTitle.png"), pixel(110, 10));
        assertEquals(0x196232, pixel(110, 215));
    }

    @Test
    public void menuStepsAndWrapsTheTileAndLeftSoftKeyExits() throws Exception {
        press(RIGHT, "tile 1", () -> zg.menu == 1);
        assertEquals(colourOf("classifica_s.png"), pixel(160, 60));
        assertEquals(colourOf("gioca_ns.png"), pixel(50, 60));
        // From tile 1, DOWN reaches tile 3; RIGHT from 3 wraps to 0, LEFT from 0 wraps back to 3,
        // and UP from 1 wraps to 3.
        press(DOWN, "tile 3", () -> zg.menu == 3);
        press(RIGHT, "tile 0", () -> zg.menu == 0);
        press(LEFT, "tile 3", () -> zg.menu == 3);
        press(UP, "tile 1", () -> zg.menu == 1);
        press(UP, "tile 3", () -> zg.menu == 3);
        assertEquals(colourOf("profilo_s.png"), pixel(160, 150));
        // LSK on the menu calls exit(), so the emulator's current MIDlet stops being this sketch.
        press(LSK, "the MIDlet ends", () -> MIDletBridge.getCurrentMIDlet() != zg);
    }

    @Test
    public void rulesOpenAndGoBack() {
        press(RSK, "the rules", () -> zg.Regole && !zg.Menu);
        press(LSK, "the menu", () -> zg.Menu && !zg.Regole);
    }

    @Test
    public void profileTakesTypedNameAndYearAndRegisters() throws Exception {
        // LEFT from tile 0 wraps to tile 3, and below LEFT from district 0 wraps to district 7.
        press(LEFT, "tile 3", () -> zg.menu == 3);
        press(FIRE, "the home district", () -> zg.TuoSestiere);
        press(LEFT, "district 7", () -> zg.tuoSestiere == 7);
        press(FIRE, "the name row", () -> zg.PreferenzeNome && zg.selezionato == 0);
        press(LSK, "back to the district", () -> zg.TuoSestiere && zg.tuoSestiere == 7);
        press(RSK, "the name row", () -> zg.PreferenzeNome);
        press(FIRE, "the name asked", () -> display.getCurrent() instanceof TextBox);
        type("", "Marco");
        press(DOWN, "the sex row", () -> zg.PreferenzeNome && "Marco".equals(zg.nome) && zg.selezionato == 1);
        press(RIGHT, "male", () -> zg.sesso == 1);
        press(DOWN, "the year row", () -> zg.selezionato == 2);
        press(FIRE, "the year asked", () -> display.getCurrent() instanceof TextBox);
        type("", "85");
        press(RSK, "the game rows", () -> "85".equals(zg.anno) && zg.PreferenzeGioco && zg.selezionato == 0);
        press(LSK, "back to the name", () -> zg.PreferenzeNome && zg.sesso == 1);
        press(RSK, "the game rows", () -> zg.PreferenzeGioco);
        press(RIGHT, "scopone", () -> zg.gioco == 1);
        press(UP, "the food row", () -> zg.selezionato == 3);
        press(LEFT, "baicoli", () -> zg.cibo == 1 && zg.gioco == 1);
        press(RSK, "the nickname", () -> zg.Soprannome);
        press(LEFT, "nickname 2", () -> zg.soprannom == 2);
        press(FIRE, "the animation", () -> zg.MattaProfilo && zg.profiloFrame > 0);
        int frame = zg.profiloFrame;
        // Copied first because the lambda needs an effectively final value; a change proves frames
        // keep advancing.
        until("the animation runs", () -> zg.profiloFrame != frame);
        press(RSK, "the date", () -> zg.Data && zg.Registrato);
        press(LSK, "the menu", () -> zg.Menu);
        press(UP, "tile 1", () -> zg.menu == 1);
        press(LEFT, "tile 0", () -> zg.menu == 0);
        // Once registered, FIRE on tile 0 goes straight to the date screen and skips the home
        // district.
        press(FIRE, "straight to the date", () -> zg.Data && !zg.TuoSestiere);
    }

    @Test
    public void dateStepsAndWraps() {
        press(DOWN, "tile 2", () -> zg.menu == 2);
        press(FIRE, "the date screen", () -> zg.Data);
        // Wrapping traced: LEFT from 0 gives 6, UP from 6 gives 3, DOWN from 3 gives 6, DOWN from
        // 6 gives 0, and UP from 0 gives 6.
        press(RIGHT, "date 1", () -> zg.dat == 1);
        press(LEFT, "date 0", () -> zg.dat == 0);
        press(LEFT, "date 6", () -> zg.dat == 6);
        press(UP, "date 3", () -> zg.dat == 3);
        press(DOWN, "date 6", () -> zg.dat == 6);
        press(DOWN, "date 0", () -> zg.dat == 0);
        press(UP, "date 6", () -> zg.dat == 6);
        press(LSK, "the menu", () -> zg.Menu && !zg.Data);
        press(FIRE, "the date screen", () -> zg.Data);
        press(RSK, "the table list", () -> zg.ElencoTavoliUno && !zg.Data);
    }

    @Test
    public void tablesPageAndConfirmRegisters() {
        toTables();
        press(UP, "row 0 held", () -> zg.selezionato == 0);
        press(DOWN, "row 1", () -> zg.selezionato == 1);
        press(DOWN, "row 2", () -> zg.selezionato == 2);
        // DOWN from page one's row 2 turns to page two at row 0, and UP from page two's row 0 goes
        // back to page one's row 2.
        press(DOWN, "page two", () -> zg.ElencoTavoliDue && !zg.ElencoTavoliUno && zg.selezionato == 0);
        press(DOWN, "row 1", () -> zg.selezionato == 1);
        press(UP, "row 0", () -> zg.selezionato == 0);
        press(UP, "page one, row 2", () -> zg.ElencoTavoliUno && !zg.ElencoTavoliDue && zg.selezionato == 2);
        press(FIRE, "the details", () -> zg.DettagliTavolo && !zg.ElencoTavoliUno);
        press(RSK, "the players", () -> zg.DettagliGiocatori && zg.selezionato == 0);
        press(RSK, "the confirmation", () -> zg.MattaConferma && zg.confermaFrame > 0);
        press(FIRE, "the date, registered", () -> zg.Data && zg.Registrato && !zg.MattaConferma);
    }

    @Test
    public void districtToPlayWrapsAndReturns() {
        toTables();
        press(RSK, "the districts", () -> zg.Sestiere && !zg.ElencoTavoliUno);
        press(LEFT, "district 7", () -> zg.sestier == 7);
        press(RIGHT, "district 0", () -> zg.sestier == 0);
        press(RIGHT, "district 1", () -> zg.sestier == 1);
        press(FIRE, "the table list", () -> zg.ElencoTavoliUno && !zg.Sestiere);
        press(RSK, "the districts", () -> zg.Sestiere);
        press(LSK, "the table list", () -> zg.ElencoTavoliUno && zg.sestier == 1);
        press(RSK, "the districts", () -> zg.Sestiere);
        press(RSK, "the table list", () -> zg.ElencoTavoliUno && !zg.Sestiere);
    }

    @Test
    public void createTableTakesAddressNumberAndTime() throws Exception {
        toTables();
        toNewTable();
        press(LSK, "table page one", () -> zg.ElencoTavoliUno && !zg.PreferenzeCasa);
        toNewTable();
        press(FIRE, "the address asked", () -> display.getCurrent() instanceof TextBox);
        type("", "Calle Larga");
        press(DOWN, "the number row", () -> zg.PreferenzeCasa && "Calle Larga".equals(zg.indirizzo) && zg.selezionato == 1);
        press(FIRE, "the number asked", () -> display.getCurrent() instanceof TextBox);
        type("", "1234");
        press(DOWN, "the smoking row", () -> zg.PreferenzeCasa && "1234".equals(zg.civico) && zg.selezionato == 2);
        press(RIGHT, "smokers", () -> zg.fumo == 1);
        press(RSK, "the clock", () -> zg.CreaGioco && zg.selezionato == 0);
        press(FIRE, "the hour asked", () -> display.getCurrent() instanceof TextBox);
        // The hour and minute boxes open one after the other with no key between them; the offered
        // texts are the default time.
        type("12", "21");
        type("00", "30");
        press(DOWN, "the game row", () -> zg.CreaGioco && "21".equals(zg.orario) && "30".equals(zg.minuti)
                && zg.selezionato == 1);
        press(RIGHT, "scopone", () -> zg.giocoCrea == 1);
        press(DOWN, "the seats row", () -> zg.selezionato == 2);
        // LEFT from seat choice 0 wraps to 3, and RIGHT from 3 wraps back to 0.
        press(LEFT, "four seats", () -> zg.posto == 3);
        press(RIGHT, "one seat", () -> zg.posto == 0);
        press(RSK, "the confirmation", () -> zg.MattaConferma && !zg.CreaGioco);
        press(LSK, "the menu", () -> zg.Menu && !zg.MattaConferma);
    }

    @Test
    public void rankingOpensOnRowZeroAfterMenuMoves() {
        for (int i = 0; i < 5; i++) {
            // Five DOWN presses alternate between tiles 2 and 0 (2, 0, 2, 0, 2) before LEFT moves
            // to tile 1.
            int menu = (i % 2 == 0) ? 2 : 0;
            press(DOWN, "tile " + menu, () -> zg.menu == menu);
        }
        press(LEFT, "tile 1", () -> zg.menu == 1);
        press(FIRE, "the ranking", () -> zg.DettagliGiocatori && !zg.Menu);
        assertEquals(0, zg.selezionato);
        // UP from row 0 wraps to row 3, and DOWN from 3 wraps back to 0.
        press(UP, "row 3", () -> zg.selezionato == 3);
        press(DOWN, "row 0", () -> zg.selezionato == 0);
    }
}
