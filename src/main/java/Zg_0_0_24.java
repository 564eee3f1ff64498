/*
 * Runs a phone card-game front end on a 220x220 full-screen canvas as a screen state machine, with
 * one boolean flag per screen and only Menu set at construction. draw() paints every screen whose
 * flag is set. Most screen methods load their images, draw the highlighted or plain version of
 * each row according to selezionato, and then clear the image fields, so nothing of that screen is
 * kept between frames. keyReleased() applies the released key by changing the value under the
 * highlight, switching screens or opening a textInput prompt, and then wraps the active screen's
 * counters into the range of its image arrays. Only the fonts and the header strips uno, due,
 * due_preferenze and tre are loaded once, in setup(); every other image is reloaded on each frame
 * that shows it.
 */
import javax.microedition.lcdui.Canvas;

import processing.core.PFont;
import processing.core.PImage;
import processing.core.PMIDlet;
import processing.phone.Phone;

public class Zg_0_0_24 extends PMIDlet {

	Phone myPhone;	//phone-specific object


                /**
                 * fontA is the default text font set in setup. Screens that print user text switch
                 * to fontB and back to fontA before returning, so the next frame's title and
                 * softkey labels still use fontA.
                 */
                PFont  fontA, fontB;
            
		/**
		 * Frames of the opening animation, indexed by inizioFrame. The array has 25 slots (see
		 * initFields), so index 24 is the last valid frame.
		 */
		PImage[] inizio;
                
                /**
                 * Each S/Ns pair holds the highlighted and plain picture of one row. A draw method
                 * shows the S picture only for the highlighted row.
                 */
                PImage giocaS;
                PImage giocaNs;
                PImage classificaS;
                PImage classificaNs;
                PImage agendaS;
                PImage agendaNs;
                PImage profiloS;
                PImage profiloNs;
                
                /**
                 * These are the only images loaded once, in loadImages(), and never cleared. The
                 * profile and home screens share them as header strips at y 20, 50 and 80.
                 */
                PImage uno;
                PImage due;
                PImage due_preferenze;
                PImage tre;
                
                /**
                 * Eight area pictures shared by drawSestiere (indexed by sestier) and
                 * drawTuoSestiere (indexed by tuoSestiere). Both indexes wrap within 0..7 to fit
                 * this array.
                 */
                PImage[] sestiere;
                
                PImage sceltaTuoSestiere;
                PImage sceltaSestiere;
                
                PImage gioca_nome_ns;
                PImage gioca_nome_s;
                PImage[] sessoS;
                PImage[] sessoNs;
                PImage gioca_anno_ns;
                PImage gioca_anno_s;
                
                /**
                 * In each choice array, the stored index (gioco, abilita, bibita, cibo) picks the
                 * option picture and the S/Ns array decides the highlight. The sizes 2, 3, 2 and 2
                 * match the wrap limits in keyReleased.
                 */
                PImage[] giocoS;
                PImage[] giocoNs;
                PImage[] abilitaS;
                PImage[] abilitaNs;
                PImage[] bibitaS;
                PImage[] bibitaNs;
                PImage[] ciboS;
                PImage[] ciboNs;
                
                PImage[] soprannome;
                
                /**
                 * Seven date pictures indexed by dat. Left and right step dat by 1, up and down by
                 * 3.
                 */
                PImage[] data;
                
                /**
                 * Column header shared by both table-list screens. The Uno arrays hold the first
                 * three table rows and the Due arrays the next three.
                 */
                PImage vociElencoTavoli;
                PImage[] elencoTavoliUnoS;
                PImage[] elencoTavoliUnoNs;
                PImage[] elencoTavoliDueS;
                PImage[] elencoTavoliDueNs;
                PImage creaNuovoTavoloNs;
                PImage creaNuovoTavoloS;
                PImage PuntiniS;
                PImage PuntiniNs;
                
                PImage casaIndirizzoNs;
                PImage casaIndirizzoS;
                PImage casaNumeroNs;
                PImage casaNumeroS;
                PImage[] fumoS;
                PImage[] fumoNs;
                
                PImage creaOrologioNs;
                PImage creaOrologioS;
                PImage[] creaGiocoS;
                PImage[] creaGiocoNs;
                PImage[] creaPostiS;
                PImage[] creaPostiNs;
                
                /**
                 * Player rows 0..3, drawn at y 20, 50, 80 and 110 and highlighted by selezionato.
                 */
                PImage[] dettagliGiocatoriNs;
                PImage[] dettagliGiocatoriS;
                PImage dettagliFumatori;
                PImage dettagliNonFumatori;
                PImage dettagliPuntiNs;
                PImage dettagliPuntiS;
                PImage dettagliVuoto;
                
                /**
                 * Matta backgrounds and ten-frame animations. drawMattaProfilo and
                 * drawMattaMessaggio also load their frames into mattaConferma, each advancing its
                 * own frame counter.
                 */
                PImage sfondoMattaConferma;
                PImage[] mattaConferma;
                
                PImage sfondoMattaProfilo;
                
                PImage sfondoMattaAttenzione;
                PImage[] mattaAttenzione;
                
                PImage sfondoMattaCancellazione;
                PImage[] mattaCancellazione;
                
                PImage sfondoMattaMessaggio;
                PImage[] mattaMessaggio;
                
                /**
                 * topTitle is drawn only by the menu branch of drawTitle. topLogo is drawn for
                 * every other title, so a screen method must load it before calling drawTitle.
                 */
                PImage topTitle;
                PImage topLogo;
                
                PImage gioca;
                PImage chart;
                PImage profilo;
                PImage agenda;
                
                /**
                 * Highlighted row on the current screen. DOWN and UP change it on every screen,
                 * the block at the end of keyReleased wraps or clamps it for screens that have
                 * rows, and most screen changes reset it to 0.
                 */
                int selezionato;
                /**
                 * Index into the 2x2 main-menu grid, laid out row by row (0 top left, 1 top right,
                 * 2 bottom left, 3 bottom right). Left and right therefore move it by 1, and up
                 * and down by 2.
                 */
                int menu;
                /**
                 * sestier and tuoSestiere are independent area indexes (0..7), so the area picked
                 * for play and the area in the profile are remembered separately.
                 */
                int sestier;
                int tuoSestiere;
                /**
                 * sesso, gioco, abilita, bibita, cibo, fumo, giocoCrea and posto each change and
                 * wrap only while their screen is active and their own row is highlighted.
                 */
                int sesso;
                int gioco;
                int abilita;
                int bibita;
                int cibo;
                int soprannom;
                int dat;
                int fumo;
                int giocoCrea;
                int posto;
                int tavolo;
                
                /**
                 * One flag per screen. Every transition in keyReleased clears the current flag and
                 * sets the next one, which keeps a single screen visible starting from the menu
                 * set in initFields.
                 */
                boolean Animazione;
                boolean Menu;
                boolean Regole;
                boolean Sestiere;
                boolean TuoSestiere;
                boolean PreferenzeNome;
                boolean PreferenzeGioco;
                boolean Soprannome;
                boolean Data;
                boolean PreferenzeCasa;
                boolean CreaGioco;
                boolean ElencoTavoliUno;
                boolean ElencoTavoliDue;
                boolean DettagliTavolo;
                boolean DettagliGiocatori;
                boolean MattaConferma;
                boolean MattaAttenzione;
                boolean MattaCancellazione;
                boolean MattaMessaggio;
                boolean MattaProfilo;
                /**
                 * Set when the right softkey leaves MattaProfilo or FIRE leaves MattaConferma.
                 * From then on, the first menu item goes straight to the date screen instead of
                 * the profile screens.
                 */
                boolean Registrato; 
 
                /**
                 * Values typed through textInput in keyReleased. initFields seeds them with prompt
                 * text, which is shown until the first input replaces it.
                 */
                String nome;
                String anno;
                String indirizzo;
                String civico;
                String orario;
                String minuti;
                
                /**
                 * Per-animation frame counters. Each draw call shows the current frame and
                 * advances its counter, so animation speed follows the frame rate set in setup.
                 * The Matta counters wrap at 10; the opening counter stops at 24.
                 */
                int inizioFrame;
                int confermaFrame;
                int attenzioneFrame;
                int cancellazioneFrame;
                int messaggioFrame;
                int profiloFrame;
                

//Font caricati 
  public void loadFonts(){
    // Each font is loaded with its own color: white for fontA, and for fontB the same dark green
    // (25,98,50) used for the title and softkey bars.
    fontA = loadFont("Verdana-Bold-15.mvlw",color(255, 255, 255));
    fontB = loadFont("Verdana-Bold-11.mvlw",color(25,98,50));
  }

//immagini caricate 
public void loadImages(){
  

//piccoli titoli con i dati personali
  uno = loadImage("uno.png");
  due = loadImage("due.png");
  due_preferenze = loadImage("due_preferenze.png");
  tre = loadImage("tre.png");

}
/* ***************************
  Drawing functions
****************************** */

//Titolo superiore 
public void drawTitle(String title) {
  // Paints the 220x20 top bar. The fill set here stays in effect for drawSoftkeys, which draws its
  // bar without setting a fill, so every screen method calls drawTitle before drawSoftkeys.
  fill(25,98,50);
  rect(0, 0, 220, 20);
  
    // The menu screen centres the topTitle banner at x = width/2 - topTitle.width/2; for a
    // 120-pixel banner on the 220 canvas, that is 110 - 60 = 50. Other titles are printed centred
    // at y 15 with topLogo in the left corner.
    if (title=="menu"){
    fill(25,98,50);
    rect(0,0,220,20);
    image(topTitle,(width/2-topTitle.width/2),0);
     } else {
    textAlign(0);
    text(title, width/2, 15);
    image(topLogo,0,0);
    }
}

//Softkeys 
public void drawSoftkeys(String left, String right) {
  // Bottom bar covering y 200..220 of the 220x220 canvas. The left label is anchored 5 pixels from
  // the left edge and the right label 5 pixels from the right edge, both 5 pixels above the
  // bottom.
  rect(0,200,220, 20);
  textAlign(2);
  text(left, 5, height-5);
  textAlign(5);
  text(right, width-5, height-5);
  
}


//Animazione d'apertura del programma 

public void drawAnimazioneInizio(){
  // The frames are loaded on every call, the current one is drawn, and the loaded slots are
  // cleared again. Only inizioFrame carries over from one frame to the next.
  inizio[1] = loadImage("inizio0002.png");
  inizio[2] = loadImage("inizio0003.png");
  inizio[3] = loadImage("inizio0004.png");
  inizio[4] = loadImage("inizio0005.png");
  
  
  inizio[6] = loadImage("inizio0007.png");
  inizio[7] = loadImage("inizio0008.png");
  inizio[8] = loadImage("inizio0009.png");
  inizio[9] = loadImage("inizio0010.png");
  
  inizio[11] = loadImage("inizio0012.png");
  inizio[12] = loadImage("inizio0013.png");
  inizio[13] = loadImage("inizio0014.png");
  inizio[14] = loadImage("inizio0015.png");
  
  inizio[16] = loadImage("inizio0017.png");
  inizio[17] = loadImage("inizio0018.png");
  inizio[18] = loadImage("inizio0019.png");
  inizio[19] = loadImage("inizio0020.png");
  
  inizio[21] = loadImage("inizio0022.png");
  inizio[22] = loadImage("inizio0023.png");
  inizio[23] = loadImage("inizio0024.png");
  inizio[24] = loadImage("inizio0025.png");
  
  image(inizio[inizioFrame],0,0);
  
  // The counter stops at 24, the last slot of the 25-element array, so the final frame keeps being
  // drawn once the sequence has played.
  inizioFrame ++;
  
  if (inizioFrame>=24) {inizioFrame=24;}
  
  inizio[1] = null;
  inizio[2] = null;
  inizio[3] = null;
  inizio[4] = null;
  
  
  inizio[6] = null;
  inizio[7] = null;
  inizio[8] = null;
  inizio[9] = null;
  
  inizio[11] = null;
  inizio[12] = null;
  inizio[13] = null;
  inizio[14] = null;
  
  inizio[16] = null;
  inizio[17] = null;
  inizio[18] = null;
  inizio[19] = null;
  
  inizio[21] = null;
  inizio[22] = null;
  inizio[23] = null;
  inizio[24] = null;
  
}


//Menu 
public void drawMenu(){
  
  // The menu loads topTitle rather than topLogo because drawTitle("menu") takes the banner branch.
  topTitle = loadImage("topTitle.png");


  giocaS = loadImage("gioca_s.png");
  giocaNs = loadImage("gioca_ns.png");
  classificaS = loadImage("classifica_s.png");
  classificaNs = loadImage("classifica_ns.png");
  agendaS = loadImage("agenda_s.png");
  agendaNs = loadImage("agenda_ns.png");
  profiloS = loadImage("profilo_s.png");
  profiloNs = loadImage("profilo_ns.png");        
  
  drawTitle("menu");
  drawSoftkeys("Esci","Regole");

  
  // Cell positions follow the menu index: 0 at (0,20), 1 at (110,20), 2 at (0,110) and 3 at
  // (110,110). Only the cell equal to menu gets its highlighted image.
  if (menu == 0) {
    image(giocaS,0,20);
  }
  else {
    image(giocaNs,0,20);
  }
  
  if (menu == 1) {
    image(classificaS,110,20);
  }
  else {
      image(classificaNs,110,20);
  }
  
    if (menu == 2) {
    image(agendaS,0,110);
  }
  else {
    image(agendaNs,0,110);
  }
  
  
    if (menu == 3) {
    image(profiloS,110,110);
  }
  else {
    image(profiloNs,110,110);
  }
  
 // Only the eight cell images are cleared; topTitle stays referenced until the next frame reloads
 // it.
 giocaS = null;
 giocaNs = null;
 classificaS = null;
 classificaNs = null; 
 agendaS = null;
 agendaNs = null;
 profiloS = null;
 profiloNs = null;
 
}


//Spiegazoni del gioco 
public void drawRegole(){
  
  topLogo = loadImage("logo_gioca.png");
  
  background(133, 175, 53);
  drawTitle("Regole");
  drawSoftkeys("Indietro","");
  
  textAlign(0);
  // The rule text wraps inside a box starting at x = width-(width-5) = 5 and y 40, width-10 = 210
  // wide and height-60 = 160 tall. On the 220x220 canvas, the box ends at y 200, where the softkey
  // bar begins.
  text("ciao vecio! Qui ghe xe do regoe par scominsiar el zogo.. ", (width-(width-5)), 40, width-10, (height-60));

//bacchetta di fondo in alto a sx
  fill(25,98,50);
  rect(0,0,21,20);
  
}


//Drawin funciont : scelta del sestiere da giocare
public void drawSestiere(){

  topLogo = loadImage("logo_gioca.png");
  
  background(133, 175, 53);
  drawTitle("Gioca");
  drawSoftkeys("Indietro","Avanti");
  
  sestiere[0] = loadImage("gioca_sestiere_canareggio.png");  
  sestiere[1] = loadImage("gioca_sestiere_castello.png");
  sestiere[2] = loadImage("gioca_sestiere_dorsoduro.png");
  sestiere[3] = loadImage("gioca_sestiere_giudecca.png");  
  sestiere[4] = loadImage("gioca_sestiere_lido.png");
  sestiere[5] = loadImage("gioca_sestiere_sanmarco.png");
  sestiere[6] = loadImage("gioca_sestiere_sanpolo.png");
  sestiere[7] = loadImage("gioca_sestiere_santacroce.png");
  sceltaSestiere = loadImage("gioca_scegli_sestiere.png");

  // Heading at y 20, with the area picture chosen by sestier below it at y 50. sestier stays in
  // 0..7 because keyReleased wraps it while this screen is active.
  image(sceltaSestiere,0,20);
  
  image(sestiere[sestier],0,50);
  
  sestiere[0] = null;
  sestiere[1] = null;
  sestiere[2] = null;
  sestiere[3] = null;
  sestiere[4] = null;
  sestiere[5] = null;
  sestiere[6] = null;
  sestiere[7] = null;
  sceltaSestiere = null;
  
  
}


//Drawin funciont : scelta del sestiere  di residenza 
public void drawTuoSestiere(){
  
  topLogo = loadImage("logo_profilo.png");
  
  background(133, 175, 53);
  drawTitle("Profilo");
  drawSoftkeys("Menu","Avanti");
  
  sestiere[0] = loadImage("gioca_sestiere_canareggio.png");  
  sestiere[1] = loadImage("gioca_sestiere_castello.png");
  sestiere[2] = loadImage("gioca_sestiere_dorsoduro.png");
  sestiere[3] = loadImage("gioca_sestiere_giudecca.png");  
  sestiere[4] = loadImage("gioca_sestiere_lido.png");
  sestiere[5] = loadImage("gioca_sestiere_sanmarco.png");
  sestiere[6] = loadImage("gioca_sestiere_sanpolo.png");
  sestiere[7] = loadImage("gioca_sestiere_santacroce.png");
  sceltaTuoSestiere = loadImage("gioca_il_tuo_sestiere.png");
  
  
  
  image(sceltaTuoSestiere,0,20);
  
  
  // Same layout as drawSestiere, but it indexes the shared sestiere array with tuoSestiere, so the
  // residence area does not change the area chosen to play in.
  image(sestiere[tuoSestiere],0,50);
  
  sestiere[0] = null;
  sestiere[1] = null;
  sestiere[2] = null;
  sestiere[3] = null;
  sestiere[4] = null;
  sestiere[5] = null;
  sestiere[6] = null;
  sestiere[7] = null;
  sceltaTuoSestiere = null;
  
  
}

//SCHERMO 3 _ scelta nome/sesso/anno di nascita 
public void drawPreferenzeNome(){
  
  topLogo = loadImage("logo_profilo.png");
  
  background(133, 175, 53);
  drawTitle("Profilo");
  drawSoftkeys("Indietro","Avanti");
  
  gioca_nome_ns = loadImage("gioca_nome_ns.png");
  gioca_nome_s = loadImage("gioca_nome_s.png");
  sessoS[0] = loadImage("gioca_sesso_femmina_s.png");
  sessoS[1] = loadImage("gioca_sesso_maschio_s.png");
  sessoNs[0] = loadImage("gioca_sesso_femmina_ns.png");
  sessoNs[1] = loadImage("gioca_sesso_maschio_ns.png");
  gioca_anno_ns = loadImage("gioca_anno_ns.png");
  gioca_anno_s = loadImage("gioca_anno_s.png");
  
  // Header strips from loadImages, then three input rows 30 pixels apart at y 110, 140 and 170,
  // matching selezionato 0, 1 and 2.
  image(uno,0,20);
  image(due,0,50);
  image(tre,0,80);
  
  if (selezionato == 0){
    image(gioca_nome_s,0,110);
  }
  else {
    image(gioca_nome_ns,0,110);
  }
  
  if (selezionato == 1) {
    // The sex row shows the picture for the current sesso (0 or 1), in its highlighted or plain
    // version.
    image(sessoS[sesso],0,140);
  }
  else {
    image(sessoNs[sesso],0,140);
  }
  
  
  if (selezionato == 2){
    image(gioca_anno_s,0,170);
  }
  else {
    image(gioca_anno_ns,0,170);
  }
  
  // User text is printed over the row images in fontB at fixed offsets. Switching back to fontA
  // afterwards keeps the next frame's title and softkeys in the default font.
  textFont(fontB);
  textAlign(2);
  text(nome, 74, 130);
  text(anno, 142 , 189);
  textFont(fontA);
  
  //svuoto la risorsa della memoria
  
  gioca_nome_ns = null;
  gioca_nome_s = null;
  sessoS[0] = null;
  sessoS[1] = null;
  sessoNs[0] = null;
  sessoNs[1] = null;
  gioca_anno_ns = null;
  gioca_anno_s = null;
  
}



//SCHERMO 4 _ scelta gioco/abilita/bibita/cibo 
public void drawPreferenzeGioco(){
  
  topLogo = loadImage("logo_profilo.png");
  
  background(133, 175, 53);
  drawTitle("Profilo");
  drawSoftkeys("Indietro","Avanti");
  
  giocoS[0]= loadImage("gioca_gioco_briscola_s.png");
  giocoS[1] = loadImage("gioca_gioco_scopone_s.png");
  giocoNs[0] = loadImage("gioca_gioco_briscola_ns.png");
  giocoNs[1] = loadImage("gioca_gioco_scopone_ns.png");
  abilitaS[0] = loadImage("gioca_abilita_alta_s.png");
  abilitaS[1] = loadImage("gioca_abilita_media_s.png");
  abilitaS[2] = loadImage("gioca_abilita_bassa_s.png");
  abilitaNs[0] = loadImage("gioca_abilita_alta_ns.png");
  abilitaNs[1] = loadImage("gioca_abilita_media_ns.png");
  abilitaNs[2] = loadImage("gioca_abilita_bassa_ns.png");
  bibitaS[0] = loadImage("gioca_bibita_aranciata_s.png");
  bibitaS[1] = loadImage("gioca_bibita_grog_s.png");
  bibitaNs[0] = loadImage("gioca_bibita_aranciata_ns.png");
  bibitaNs[1] = loadImage("gioca_bibita_grog_ns.png");
  
  ciboS[0] = loadImage("gioca_cibo_gallette_s.png");
  ciboS[1] = loadImage("gioca_cibo_baicoli_s.png");
  ciboNs[0] = loadImage("gioca_cibo_gallette_ns.png");
  ciboNs[1] = loadImage("gioca_cibo_baicoli_ns.png");
  
  // Four selector rows at y 80..170 match selezionato 0..3. Each row's picture is picked by its
  // own index, so the highlight and the chosen option are independent.
  image(uno,0,20);
  image(due_preferenze,0,50);
 
  if(selezionato == 0){
    image(giocoS[gioco],0,80);
  }
  else {image(giocoNs[gioco],0,80);
  }
  
  if (selezionato == 1){
    image(abilitaS[abilita],0,110);
  }
  else {image(abilitaNs[abilita],0,110);
  }
  
  if (selezionato == 2){
    image(bibitaS[bibita],0,140);
  }
  else {image(bibitaNs[bibita],0,140);
  }
  
  if (selezionato == 3 ){
    image(ciboS[cibo],0,170);
  }
  else {image(ciboNs[cibo],0,170);
  }
  
  
  //svuoto la risorsa della memoria
  
  giocoS[0] = null;
  giocoS[1] = null;
  giocoNs[0] = null;
  giocoNs[1] = null;
  abilitaS[0] = null;
  abilitaS[1] = null;
  abilitaS[2] = null;
  abilitaNs[0] = null;
  abilitaNs[1] = null;
  abilitaNs[2] = null;
  bibitaS[0] = null;
  bibitaS[1] = null;
  bibitaNs[0] = null;
  bibitaNs[1] = null;
  ciboS[0] = null;
  ciboS[1] = null;
  ciboNs[0] = null;
  ciboNs[1] = null;
  
}


//Schermo 5 _ scelta soprannome
public void drawSoprannome(){
  
  topLogo = loadImage("logo_profilo.png");
  
  background(133, 175, 53);
  drawTitle("Profilo");
  drawSoftkeys("Indietro","Avanti");
  
  soprannome[0] = loadImage("gioca_soprannome_ilbello.png");
  soprannome[1] = loadImage("gioca_soprannome_ilbrutto.png");
  soprannome[2] = loadImage("gioca_soprannome_illoffio.png");
   
  
  // The whole nickname panel is one picture chosen by soprannom (0..2), with no row highlight.
  image(soprannome[soprannom],0,20);
  
  soprannome[0] = null;
  soprannome[1] = null;
  soprannome[2] = null;
  
  
}

//Schermo 5 _ scelta data
public void drawData(){
  
  topLogo = loadImage("logo_gioca.png");
  
  background(133, 175, 53);
  drawTitle("Gioca");
  drawSoftkeys("Menu","Scegli");
  
  data[0] = loadImage("gioca_data_1.png");
  data[1] = loadImage("gioca_data_2.png");
  data[2] = loadImage("gioca_data_3.png");
  data[3] = loadImage("gioca_data_4.png");
  data[4] = loadImage("gioca_data_5.png");
  data[5] = loadImage("gioca_data_6.png");
  data[6] = loadImage("gioca_data_7.png");
  
  // A single full panel at y 20 is swapped by dat, with no row highlight. FIRE or the right
  // softkey moves on to the first table list.
  image(data[dat],0,20);
  
  data[0] = null;
  data[1] = null;
  data[2] = null;
  data[3] = null;
  data[4] = null;
  data[5] = null;
  data[6] = null;
}

//Schermo 6 _ scelta indirizzo casa/fumo 
public void drawPreferenzeCasa(){
  
  topLogo = loadImage("logo_gioca.png");
  
  background(133, 175, 53);
  drawTitle("Gioca");
  drawSoftkeys("Indietro","Avanti");
  
  casaIndirizzoNs=loadImage("gioca_casa_indirizzo_ns.png");
  casaIndirizzoS=loadImage("gioca_casa_indirizzo_s.png");
  casaNumeroNs=loadImage("gioca_casa_numero_ns.png");
  casaNumeroS=loadImage("gioca_casa_numero_s.png");
  fumoS[0] = loadImage("gioca_casa_nnfumatori_s.png");
  fumoS[1] = loadImage("gioca_casa_fumatori_s.png");
  fumoNs[0] = loadImage("gioca_casa_nnfumatori_ns.png");
  fumoNs[1] = loadImage("gioca_casa_fumatori_ns.png");
  
  // Rows are the address at y 110 (selezionato 0), the street number at 140 (1) and the smoking
  // choice at 170 (2), which is picked by fumo.
  image(uno,0,20);
  image(due,0,50);
  image(tre,0,80);
  
  if (selezionato == 0){
    image (casaIndirizzoS,0,110);
  }
  else {image (casaIndirizzoNs,0,110);
  }
  
  if (selezionato == 1){
    image (casaNumeroS,0,140);
  }
  else {image (casaNumeroNs,0,140);
  }
  
  if (selezionato == 2){
    image (fumoS[fumo],0,170);
  }
  else {image (fumoNs[fumo],0,170);
  }
  
    
  textFont(fontB);
  textAlign(2);
  // Address and number are printed in fontB at x 83 on their rows. Their values come from
  // textInput prompts limited to 25 and 6 characters.
  text(indirizzo, 83, 130);
  text(civico, 83 , 160);
  textFont(fontA);
  
  //svuoto la risorsa della memoria
  
  casaIndirizzoNs = null;
  casaIndirizzoS = null;
  casaNumeroNs = null;
  casaNumeroS = null;
  fumoS[0] = null;
  fumoS[1] = null;
  fumoNs[0] = null;
  fumoNs[1] = null;
  
}

//Schermo 7_ scelta orario/crea gioco 
public void drawCreaGioco(){
  
  topLogo = loadImage("logo_gioca.png");
  
  background(133, 175, 53);
  drawTitle("Gioca");
  drawSoftkeys("Indietro","Conferma");
  
  creaOrologioNs=loadImage("gioca_crea_orologio_ns.png");
  creaOrologioS=loadImage("gioca_crea_orologio_s.png");
  creaGiocoS[0]=loadImage("gioca_crea_briscola_s.png");
  creaGiocoS[1]=loadImage("gioca_crea_scopone_s.png");
  creaGiocoNs[0]=loadImage("gioca_crea_briscola_ns.png");
  creaGiocoNs[1]=loadImage("gioca_crea_scopone_ns.png");
  
  creaPostiNs[0]=loadImage("gioca_crea_posti_1_ns.png");
  creaPostiNs[1]=loadImage("gioca_crea_posti_2_ns.png");
  creaPostiNs[2]=loadImage("gioca_crea_posti_3_ns.png");
  creaPostiNs[3]=loadImage("gioca_crea_posti_4_ns.png");
  creaPostiS[0]=loadImage("gioca_crea_posti_1_s.png");
  creaPostiS[1]=loadImage("gioca_crea_posti_2_s.png");
  creaPostiS[2]=loadImage("gioca_crea_posti_3_s.png");
  creaPostiS[3]=loadImage("gioca_crea_posti_4_s.png");
  
  // Clock row at y 20 for selezionato 0, game type at 140 for 1 and seat count at 170 for 2.
  // giocoCrea picks one of two game pictures and posto one of four seat pictures.
  if (selezionato == 0){
    image (creaOrologioS,0,20);
  }
  else {image (creaOrologioNs,0,20);
  }
  
  if (selezionato == 1){
    image (creaGiocoS[giocoCrea],0,140);
  }
  else {image (creaGiocoNs[giocoCrea],0,140);
  }
  
  if (selezionato == 2){
    image (creaPostiS[posto],0,170);
  }
  else {image (creaPostiNs[posto],0,170);
  }
  
      
  textFont(fontB);
  textAlign(2);
  // Hours are printed with a colon appended at x 91, and minutes at x 112, both at y 85. For
  // orario "12" and minuti "00", this reads 12: followed by 00.
  text((orario + ':'), 91, 85);
  text(minuti, 112 , 85);
  textFont(fontA);
  
  //svuoto la risorsa della memoria
  
  creaOrologioNs = null;
  creaOrologioS = null;
  creaGiocoS[0] = null;
  creaGiocoS[1] = null;
  creaGiocoNs[0] = null;
  creaGiocoNs[1] = null;
  creaPostiNs[0] = null;
  creaPostiNs[1] = null;
  creaPostiNs[2] = null;
  creaPostiNs[3] = null;
  creaPostiS[0] = null;
  creaPostiS[1] = null;
  creaPostiS[2] = null;
  creaPostiS[3] = null;
  
  
}


//Schermo 8_ elenco tavoli primo elenco
public void drawElencoTavoliUno(){
  
  topLogo = loadImage("logo_gioca.png");
  
  background(133, 175, 53);
  drawTitle("Gioca");
  drawSoftkeys("Data","Sestiere");
  
 vociElencoTavoli = loadImage("gioca_tabella_1_2.png");
 elencoTavoliUnoS[0] = loadImage("gioca_tabella_1_s.png");
 elencoTavoliUnoS[1] = loadImage("gioca_tabella_2_s.png");
 elencoTavoliUnoS[2] = loadImage("gioca_tabella_3_s.png");
 elencoTavoliUnoNs[0] = loadImage("gioca_tabella_1_ns.png");
 elencoTavoliUnoNs[1] = loadImage("gioca_tabella_2_ns.png");
 elencoTavoliUnoNs[2] = loadImage("gioca_tabella_3_ns.png");
 PuntiniNs = loadImage("gioca_tabella_puntini_ns.png");
 PuntiniS = loadImage("gioca_tabella_puntini_s.png");
  
  
  // Three table rows at y 80, 110 and 140 follow selezionato 0..2, and the dotted row at 170 is
  // always drawn plain. Pressing DOWN from row 2 switches to drawElencoTavoliDue.
  image(vociElencoTavoli,0,20);
  
  if (selezionato==0){
    image(elencoTavoliUnoS[0],0,80);
  }
  else {
    image(elencoTavoliUnoNs[0],0,80);
  }
  
  if (selezionato==1){
    image(elencoTavoliUnoS[1],0,110);
  }
  else {
    image(elencoTavoliUnoNs[1],0,110);
  }
  
  if (selezionato==2){
    image(elencoTavoliUnoS[2],0,140);
  }
  else {
    image(elencoTavoliUnoNs[2],0,140);
  }
  
  
  image(PuntiniNs,0,170);
  
  //svuoto la risorsa della memoria
 
  vociElencoTavoli = null;
  elencoTavoliUnoS[0] = null;
  elencoTavoliUnoS[1] = null;
  elencoTavoliUnoS[2] = null;
  elencoTavoliUnoNs[0] = null;
  elencoTavoliUnoNs[1] = null;
  elencoTavoliUnoNs[2] = null;
  PuntiniNs = null;
  PuntiniS = null;
}


//Schermo 9 _ elenco tavoli secondo elenco 
public void drawElencoTavoliDue(){
  
  topLogo = loadImage("logo_gioca.png");
  
  background(133, 175, 53);
  drawTitle("Gioca");
  drawSoftkeys("Data","Sestiere");
  
 vociElencoTavoli = loadImage("gioca_tabella_1_2.png");
 elencoTavoliDueS[0] = loadImage("gioca_tabella_4_s.png");
 elencoTavoliDueS[1] = loadImage("gioca_tabella_5_s.png");
 elencoTavoliDueS[2] = loadImage("gioca_tabella_6_s.png");
 elencoTavoliDueNs[0] = loadImage("gioca_tabella_4_ns.png");
 elencoTavoliDueNs[1] = loadImage("gioca_tabella_5_ns.png");
 elencoTavoliDueNs[2] = loadImage("gioca_tabella_6_ns.png");
 creaNuovoTavoloNs = loadImage("gioca_tabella_creatavolo_ns.png");
 creaNuovoTavoloS = loadImage("gioca_tabella_creatavolo_s.png");
  
  
  // Same header as the first list. The fourth row at 170 is the create-table entry, highlighted
  // when selezionato is 3; FIRE on it opens PreferenzeCasa.
  image(vociElencoTavoli,0,20);
  
  if (selezionato==0){
    image(elencoTavoliDueS[0],0,80);
  }
  else {
    image(elencoTavoliDueNs[0],0,80);
  }
  
  if (selezionato==1){
    image(elencoTavoliDueS[1],0,110);
  }
  else {
    image(elencoTavoliDueNs[1],0,110);
  }
  
  if (selezionato==2){
    image(elencoTavoliDueS[2],0,140);
  }
  else {
    image(elencoTavoliDueNs[2],0,140);
  }
  
  if (selezionato==3){
    image(creaNuovoTavoloS,0,170);
  }
  else {
    image(creaNuovoTavoloNs,0,170);
  }
  
  //svuoto la risorsa della memoria
 
  vociElencoTavoli = null;
  elencoTavoliDueS[0] = null;
  elencoTavoliDueS[1] = null;
  elencoTavoliDueS[2] = null;
  elencoTavoliDueNs[0] = null;
  elencoTavoliDueNs[1] = null;
  elencoTavoliDueNs[2] = null;
  creaNuovoTavoloNs = null;
  creaNuovoTavoloS = null;
  
  
}


//Schermo 10 _ dettagli del tavolo
                
public void drawDettagliTavolo(){
  
  topLogo = loadImage("logo_gioca.png");
  
  background(133, 175, 53);
  drawTitle("Gioca");
  drawSoftkeys("Indietro","Avanti");
  
  //immagini caricate
  dettagliFumatori= loadImage("gioca_dettagli_fumatori.png");
  dettagliNonFumatori= loadImage("gioca_dettagli_non_fumatori.png");
  dettagliPuntiNs= loadImage("gioca_dettagli_puntini_ns.png");
  dettagliPuntiS= loadImage("gioca_dettagli_puntini_s.png");
  
  image(dettagliNonFumatori,0,20);
  
  //resetto immagini dalla memoria
  dettagliFumatori= null;
  dettagliNonFumatori= null;
  dettagliPuntiNs= null;
  dettagliPuntiS= null;
  
}
             
/**
 * Four player rows follow selezionato 0..3, which keyReleased wraps for this screen. The empty
 * panel at y 140 is always drawn plain.
 */
public void drawDettagliGiocatori(){
  
  topLogo = loadImage("logo_gioca.png");
  
  background(133, 175, 53);
  drawTitle("Gioca");
  drawSoftkeys("Indietro","Conferma");
  
  //immagini caricate 
  
  dettagliGiocatoriNs[0] = loadImage("gioca_dettagli_1_ns.png");
  dettagliGiocatoriNs[1] = loadImage("gioca_dettagli_2_ns.png");
  dettagliGiocatoriNs[2] = loadImage("gioca_dettagli_3_ns.png");
  dettagliGiocatoriNs[3] = loadImage("gioca_dettagli_4_ns.png");
  dettagliGiocatoriS[0] = loadImage("gioca_dettagli_1_s.png");
  dettagliGiocatoriS[1] = loadImage("gioca_dettagli_2_s.png");
  dettagliGiocatoriS[2] = loadImage("gioca_dettagli_3_s.png");
  dettagliGiocatoriS[3] = loadImage("gioca_dettagli_4_s.png");
  dettagliVuoto = loadImage("gioca_dettagli_vuoto.png");
  
  if (selezionato==0){
    image(dettagliGiocatoriS[0],0,20);
  }
  else{image(dettagliGiocatoriNs[0],0,20);
  }
  
  if (selezionato==1){
    image(dettagliGiocatoriS[1],0,50);
  }
  else{image(dettagliGiocatoriNs[1],0,50);
  }
  
  if (selezionato==2){
    image(dettagliGiocatoriS[2],0,80);
  }
  else{image(dettagliGiocatoriNs[2],0,80);
  }
  
  if (selezionato==3){
    image(dettagliGiocatoriS[3],0,110);
  }
  else{image(dettagliGiocatoriNs[3],0,110);
  }
  
  image(dettagliVuoto,0,140);
  
  //resetto immagini dalla memoria
  
  dettagliGiocatoriNs[0] = null;
  dettagliGiocatoriNs[1] = null;
  dettagliGiocatoriNs[2] = null;
  dettagliGiocatoriNs[3] = null;
  dettagliGiocatoriS[0] = null;
  dettagliGiocatoriS[1] = null;
  dettagliGiocatoriS[2] = null;
  dettagliGiocatoriS[3] = null;
  dettagliVuoto = null;
  
}


//SCHERMO 11 _ matta che conferma l' arrivo all'alto di registrazione (primo passaggio )
                
public void drawMattaConferma(){
  
  topLogo = loadImage("logo_gioca.png");
  
  background(133, 175, 53);
  drawTitle("Perfetto!");
  drawSoftkeys("Menu","");
  
    sfondoMattaConferma = loadImage("sfondo_matta_conferma.png");
  
    // The ten frames are taken from every second file, so slot n loads file number 2n+1. For
    // example, slot 4 loads matta0009.
    mattaConferma[0] = loadImage("matta0001.png");
    mattaConferma[1] = loadImage("matta0003.png");
    mattaConferma[2] = loadImage("matta0005.png");
    mattaConferma[3] = loadImage("matta0007.png");
    mattaConferma[4] = loadImage("matta0009.png");
    mattaConferma[5] = loadImage("matta0011.png");
    mattaConferma[6] = loadImage("matta0013.png");
    mattaConferma[7] = loadImage("matta0015.png");
    mattaConferma[8] = loadImage("matta0017.png");
    mattaConferma[9] = loadImage("matta0019.png"); 
    
    image(sfondoMattaConferma,0,20);
    
    image(mattaConferma[confermaFrame],55,30);
    
    // confermaFrame cycles through 0..9 and is not reset when the screen is left, so the loop
    // resumes where it stopped.
    confermaFrame ++;
    
    if (confermaFrame>=10) {confermaFrame=0;}
    
    //resetto immagini dalla memoria
    sfondoMattaConferma = null;

    mattaConferma[0] = null;
    mattaConferma[1] = null;
    mattaConferma[2] = null;
    mattaConferma[3] = null;
    mattaConferma[4] = null;
    mattaConferma[5] = null;
    mattaConferma[6] = null;
    mattaConferma[7] = null;
    mattaConferma[8] = null;
    mattaConferma[9] = null;
}


//SCHERMO 12 _ matta che conferma l' arrivo all'alto di registrazione (secondo passaggio )

public void drawMattaProfilo(){
  
  topLogo = loadImage("logo_gioca.png");
  
  background(133, 175, 53);
  drawTitle("Perfetto!");
  drawSoftkeys("","Avanti");
  
    sfondoMattaProfilo = loadImage("sfondo_matta_profilo.png");
  
    // Reuses the mattaConferma slots and frame files of drawMattaConferma but advances
    // profiloFrame, so the two screens keep separate positions in the same loop.
    mattaConferma[0] = loadImage("matta0001.png");
    mattaConferma[1] = loadImage("matta0003.png");
    mattaConferma[2] = loadImage("matta0005.png");
    mattaConferma[3] = loadImage("matta0007.png");
    mattaConferma[4] = loadImage("matta0009.png");
    mattaConferma[5] = loadImage("matta0011.png");
    mattaConferma[6] = loadImage("matta0013.png");
    mattaConferma[7] = loadImage("matta0015.png");
    mattaConferma[8] = loadImage("matta0017.png");
    mattaConferma[9] = loadImage("matta0019.png"); 
    
    image(sfondoMattaProfilo,0,20);
    
    image(mattaConferma[profiloFrame],55,30);
    
    profiloFrame ++;
    
    if (profiloFrame>=10) {profiloFrame=0;}
    
    //resetto immagini dalla memoria
    sfondoMattaProfilo = null;

    mattaConferma[0] = null;
    mattaConferma[1] = null;
    mattaConferma[2] = null;
    mattaConferma[3] = null;
    mattaConferma[4] = null;
    mattaConferma[5] = null;
    mattaConferma[6] = null;
    mattaConferma[7] = null;
    mattaConferma[8] = null;
    mattaConferma[9] = null;
}

                
/**
 * Warning screen with the same ten-frame loop as drawMattaConferma, using its own background,
 * frames and attenzioneFrame counter.
 */
public void drawMattaAttenzione(){
  
  topLogo = loadImage("logo_agenda.png");
  
  background(133, 175, 53);
  drawTitle("Attenzione!");
  drawSoftkeys("Indietro","Continua");
  
  sfondoMattaAttenzione = loadImage("sfondo_matta_attenzione.png");
  
  mattaAttenzione[0] = loadImage("matta_cattiva0001.png");
  mattaAttenzione[1] = loadImage("matta_cattiva0003.png");
  mattaAttenzione[2] = loadImage("matta_cattiva0005.png");
  mattaAttenzione[3] = loadImage("matta_cattiva0007.png");
  mattaAttenzione[4] = loadImage("matta_cattiva0009.png");
  mattaAttenzione[5] = loadImage("matta_cattiva0011.png");
  mattaAttenzione[6] = loadImage("matta_cattiva0013.png");
  mattaAttenzione[7] = loadImage("matta_cattiva0015.png");
  mattaAttenzione[8] = loadImage("matta_cattiva0017.png");
  mattaAttenzione[9] = loadImage("matta_cattiva0019.png"); 
    
    image(sfondoMattaAttenzione,0,20);
    
    image(mattaAttenzione[attenzioneFrame],55,30);
    
    attenzioneFrame ++;
    
    if (attenzioneFrame>=10) {attenzioneFrame=0;}
    
    //resetto immagini dalla memoria
    sfondoMattaAttenzione = null;

    mattaAttenzione[0] = null;
    mattaAttenzione[1] = null;
    mattaAttenzione[2] = null;
    mattaAttenzione[3] = null;
    mattaAttenzione[4] = null;
    mattaAttenzione[5] = null;
    mattaAttenzione[6] = null;
    mattaAttenzione[7] = null;
    mattaAttenzione[8] = null;
    mattaAttenzione[9] = null;
}

                
/**
 * Same ten-frame loop with its own frames, background and cancellazioneFrame counter. Slot n loads
 * file number 2n+1, as in the other Matta screens.
 */
public void drawMattaCancellazione(){
  
  topLogo = loadImage("logo_agenda.png");
  
  background(133, 175, 53);
  drawTitle("Cancellato");
  drawSoftkeys("Data","");
  
  sfondoMattaCancellazione = loadImage("sfondo_matta_cancellazione.png");
  
  mattaCancellazione[0] = loadImage("matta_triste0001.png");
  mattaCancellazione[1] = loadImage("matta_triste0003.png");
  mattaCancellazione[2] = loadImage("matta_triste0005.png");
  mattaCancellazione[3] = loadImage("matta_triste0007.png");
  mattaCancellazione[4] = loadImage("matta_triste0009.png");
  mattaCancellazione[5] = loadImage("matta_triste0011.png");
  mattaCancellazione[6] = loadImage("matta_triste0013.png");
  mattaCancellazione[7] = loadImage("matta_triste0015.png");
  mattaCancellazione[8] = loadImage("matta_triste0017.png");
  mattaCancellazione[9] = loadImage("matta_triste0019.png"); 
    
    image(sfondoMattaCancellazione,0,20);
    
    image(mattaCancellazione[cancellazioneFrame],55,30);
    
    cancellazioneFrame ++;
    
    if (cancellazioneFrame>=10) {cancellazioneFrame=0;}
    
    //resetto immagini dalla memoria
    sfondoMattaCancellazione = null;

    mattaCancellazione[0] = null;
    mattaCancellazione[1] = null;
    mattaCancellazione[2] = null;
    mattaCancellazione[3] = null;
    mattaCancellazione[4] = null;
    mattaCancellazione[5] = null;
    mattaCancellazione[6] = null;
    mattaCancellazione[7] = null;
    mattaCancellazione[8] = null;
    mattaCancellazione[9] = null;
}
                
/**
 * Loads its frames into the mattaConferma slots from the same files as drawMattaConferma, but
 * advances its own messaggioFrame counter.
 */
public void drawMattaMessaggio(){
  
  topLogo = loadImage("logo_agenda.png");
  
  background(133, 175, 53);
  drawTitle("Messaggio");
  drawSoftkeys("Menu","");
  
  sfondoMattaMessaggio = loadImage("sfondo_matta_messaggio.png");
  
  mattaConferma[0] = loadImage("matta0001.png");
  mattaConferma[1] = loadImage("matta0003.png");
  mattaConferma[2] = loadImage("matta0005.png");
  mattaConferma[3] = loadImage("matta0007.png");
  mattaConferma[4] = loadImage("matta0009.png");
  mattaConferma[5] = loadImage("matta0011.png");
  mattaConferma[6] = loadImage("matta0013.png");
  mattaConferma[7] = loadImage("matta0015.png");
  mattaConferma[8] = loadImage("matta0017.png");
  mattaConferma[9] = loadImage("matta0019.png"); 
    
    image(sfondoMattaMessaggio,0,20);
    
    image(mattaConferma[messaggioFrame],55,30);
    
    messaggioFrame ++;
    
    if (messaggioFrame>=10) {messaggioFrame=0;}
    
    //resetto immagini dalla memoria
    sfondoMattaMessaggio = null;

    mattaConferma[0] = null;
    mattaConferma[1] = null;
    mattaConferma[2] = null;
    mattaConferma[3] = null;
    mattaConferma[4] = null;
    mattaConferma[5] = null;
    mattaConferma[6] = null;
    mattaConferma[7] = null;
    mattaConferma[8] = null;
    mattaConferma[9] = null;
}
  


//Ciclo di disegno: disegna le schermate attive 
public void draw(){
  
  // Flags are checked in a fixed order, and each set flag draws its whole screen, background
  // included. Order would only decide what stays visible if more than one flag were true.
  if (Animazione == true) drawAnimazioneInizio();
  if (Menu == true) drawMenu();
  if (Regole == true) drawRegole();
  
  
  if (Sestiere == true) drawSestiere();
  if (TuoSestiere == true) drawTuoSestiere();
  
  
  if (PreferenzeNome == true) drawPreferenzeNome();
  if (PreferenzeGioco == true) drawPreferenzeGioco();
  if (Soprannome == true) drawSoprannome();
  
  
  if (Data == true) drawData();
  if (PreferenzeCasa == true) drawPreferenzeCasa();
  
  if (CreaGioco == true) drawCreaGioco();
  
  if (ElencoTavoliUno == true) drawElencoTavoliUno();
  if (ElencoTavoliDue == true) drawElencoTavoliDue();
  
  if (DettagliTavolo == true) drawDettagliTavolo();
  if (DettagliGiocatori == true) drawDettagliGiocatori();
  
  
  if (MattaConferma == true) drawMattaConferma();
  if (MattaProfilo == true) drawMattaProfilo();
  if (MattaAttenzione == true) drawMattaAttenzione();
  if (MattaCancellazione == true) drawMattaCancellazione();
  if (MattaMessaggio == true) drawMattaMessaggio();
  
  
}

//Initial function
public void setup() {

  // Creates the Phone helper bound to this MIDlet and switches the display to full screen before
  // the drawing size is set.
  myPhone = new Phone(this);  //init phone class
  myPhone.fullscreen();
  
    

  // All layouts assume this 220x220 size: two 110-wide menu columns, a 20-high title bar and a
  // softkey bar from y 200.
  size(220,220);            
  background(133,175,53);
  noStroke();
  
    // draw() is called at up to this rate. Each call moves every visible animation one frame and
    // reloads the visible screen's images.
    framerate(64);
    
  // The shared header strips and fonts must be ready before the first draw(). textFont(fontA) sets
  // the default that screen methods restore after using fontB.
  loadImages();
    
  loadFonts();
  textFont(fontA);
  
}

/**
 * Handles one released key per call. It first applies the key as a value change, screen change or
 * text prompt, then runs the block below, which wraps the counters of whichever screen is active
 * after the key.
 */
public void keyReleased() {
  
  //tasto destro
  if (keyCode==Canvas.RIGHT){
    // keyCode holds the MIDP Canvas game action of the released key. Left and right only change
    // the value on the highlighted row of the current screen. The result may leave its range by
    // one step and is wrapped at the end of this method.
    if (Menu == true) menu ++;
    
    if (Sestiere == true) sestier ++;
    if (TuoSestiere == true) tuoSestiere ++;
    
    // A selector value changes only when its row is highlighted, so the same key means different
    // things per row. Rows with no branch here, such as the name or address rows, ignore left and
    // right.
    if (PreferenzeNome == true  && selezionato == 1) sesso ++;
    
    if (PreferenzeGioco == true && selezionato == 0) gioco ++;
    if (PreferenzeGioco == true && selezionato == 1) abilita ++;
    if (PreferenzeGioco == true && selezionato == 2) bibita ++;
    if (PreferenzeGioco == true && selezionato == 3) cibo ++;
    
    if (Soprannome == true) soprannom ++;
    
    if (Data == true) dat ++;
    
    if (PreferenzeCasa == true && selezionato == 2) fumo ++;
    
    if (CreaGioco == true && selezionato == 1) giocoCrea ++;
    if (CreaGioco == true && selezionato == 2) posto ++;
    
  }
    
  //tasto sinistro
  if (keyCode==Canvas.LEFT){
    // Mirrors the right key: each value drops by one and may reach -1, which the wrap block turns
    // into the top index. For example, cibo 0 becomes -1 and then 1.
    if (Menu == true) menu --;
    
    if (Sestiere == true) sestier --;
    if (TuoSestiere == true) tuoSestiere --;
    
    if (PreferenzeNome == true && selezionato == 1) sesso --;
    
    if (PreferenzeGioco == true && selezionato == 0) gioco --;
    if (PreferenzeGioco == true && selezionato == 1) abilita --;
    if (PreferenzeGioco == true && selezionato == 2) bibita --;
    if (PreferenzeGioco == true && selezionato == 3) cibo --;
    
    if (Soprannome == true) soprannom --;
    
    if (Data == true) dat --;
    
    if (PreferenzeCasa == true && selezionato == 2) fumo --;
    
    if (CreaGioco == true && selezionato == 1) giocoCrea --;
    if (CreaGioco == true && selezionato == 2) posto --;
    
  }
  
    //tasto centrale (fire)
    if (keyCode==Canvas.FIRE){
        
        // The else-if chain makes each FIRE press take at most one transition, checked from the
        // menu down. The first menu item depends on Registrato: a new user goes through the
        // profile screens and a registered one straight to the date screen.
        if (Menu == true && menu == 0 && Registrato == false){
            Menu = false;
            TuoSestiere = true;
        }
        else if (Menu == true && menu == 0 && Registrato == true){
            Menu = false;
            Data = true;
            selezionato = 0;
        }
        else if (Menu == true && menu == 1){
            Menu = false;
            DettagliGiocatori = true;
            selezionato = 0;
        }
        else if (Menu == true && menu == 2){
            Menu = false;
            Data = true;
        }
        else if (Menu == true && menu == 3){
            Menu = false;
            TuoSestiere = true;
        }
        
        else if (Sestiere == true) {
            ElencoTavoliUno = true;
            Sestiere = false;
            selezionato = 0;
        }
        else if (TuoSestiere == true) {
            PreferenzeNome = true;
            TuoSestiere = false;
            selezionato = 0;
        }
        
        else if (PreferenzeNome == true && selezionato==0){
            // textInput returns the typed name, at most 15 characters. Setting the flag and row
            // again keeps the user on the same screen and row after the prompt closes.
            nome = textInput("nome","", 15);
           PreferenzeNome = true;
           selezionato = 0;
        }
        else if (PreferenzeNome == true && selezionato==2){
            // The year prompt accepts two characters, matching the two-character default in anno.
            anno = textInput("il tuo anno di nascita","",2);
           PreferenzeNome = true;
           selezionato = 2;
        }
      
        else if (Soprannome == true) { 
            MattaProfilo=true;
            Soprannome = false;
            selezionato=0;
        }
        
        else if (MattaConferma == true) {
            // Leaving the confirmation with FIRE marks the user registered and jumps to the date
            // screen, so the next choice of the first menu item skips the profile flow.
            Data = true;
            MattaConferma = false;
            Registrato = true;
            selezionato = 0;
        }
       
        else if (Data == true) { 
          ElencoTavoliUno = true;
          Data = false;
          selezionato = 0;
        }
        else if (ElencoTavoliUno == true) {
            DettagliTavolo = true;
            ElencoTavoliUno = false;
            selezionato = 0;
        }
        
        else if (ElencoTavoliDue == true && (selezionato == 0 || selezionato == 1 || selezionato == 2)) { 
            DettagliTavolo = true;
            ElencoTavoliDue = false;
            selezionato = 0;
            
        }
         else if (ElencoTavoliDue == true && selezionato == 3) { 
            PreferenzeCasa = true;
            ElencoTavoliDue = false;
            selezionato = 0;
        }
      
        else if (PreferenzeCasa == true && selezionato==0){
            indirizzo = textInput("indirizzo ove giocare","",25);
           PreferenzeCasa = true;
           selezionato = 0;
        }
        else if (PreferenzeCasa == true && selezionato==1){
            civico = textInput("numero civico","",6);
           PreferenzeCasa = true;
           selezionato = 1;
        }
        
        else if (CreaGioco == true && selezionato==0){
            // Two prompts run one after the other, hours then minutes, with defaults 12 and 00 and
            // two characters each. drawCreaGioco prints both results.
            orario = textInput("a che ora vuoi giocare?","12",2);
            minuti = textInput("ai minuti","00",2);
           CreaGioco = true;
           selezionato = 0;
        }  
    
  }

   //tasto giu
   if (keyCode==Canvas.DOWN){
    // selezionato grows on every screen; screens with rows wrap or clamp it in the block at the
    // end.
    selezionato ++;
    
    if (Data == true) {
            // Dates move by 3 per step, and overflow jumps to the other end. For example, dat 5 +
            // 3 = 8 > 6 gives 0, and on UP dat 1 - 3 = -2 < 0 gives 6.
            dat += 3;
            if (dat>6) dat=0;
            if (dat<0) dat=6;
        }
    else if (Menu == true) {
            // Moves to the cell below in the 2x2 grid, returning to 0 past the bottom row. For
            // example, menu 2 + 2 = 4 gives 0, and menu 3 + 2 = 5 also gives 0.
            menu += 2;
            if (menu>3) menu=0;
            if (menu<0) menu=3;
        }
        
  else if (ElencoTavoliUno == true && selezionato == 3) { 
            ElencoTavoliDue = true;
            ElencoTavoliUno = false;
            selezionato = 0;
            
        }

    }
  
  //tasto su
  if (keyCode==Canvas.UP){
    selezionato --;
    
    if (Data == true) {
            dat -= 3;
            if (dat>6) dat=0;
            if (dat<0) dat=6;
        }
    else if (Menu == true) {
            // Going up from the top row lands on cell 3: menu 1 - 2 = -1 and menu 0 - 2 = -2 both
            // become 3 through the < 0 check.
            menu -= 2;
            if (menu>3) menu=0;
            if (menu<0) menu=3;
        }
  
  else if (ElencoTavoliDue == true && selezionato == -1) { 
            ElencoTavoliDue = false;
            ElencoTavoliUno = true;
            selezionato = 2;
            
        }
        
    }
   
    //softkey sinistro
    if (keyCode==-6){
      
        // The left softkey mostly steps back one screen; on the main menu it ends the MIDlet
        // through exit().
        if (Menu == true) {
            exit();
        }
        else if (Regole == true) {
            Menu = true;
            Regole = false;
            selezionato = 0;
        }
        else if (Sestiere == true) {
            ElencoTavoliUno = true;
            Sestiere = false;
            selezionato = 0;
        }
        else if (TuoSestiere == true) {
            Menu = true;
            TuoSestiere = false;
            selezionato = 0;
        }
        else if (PreferenzeNome == true) { 
            TuoSestiere = true;
            PreferenzeNome = false;
            selezionato = 0;
        }
        else if (PreferenzeGioco == true) { 
            PreferenzeNome = true;
            PreferenzeGioco = false;
            selezionato = 0;
        }
        else if (Soprannome == true) { 
            PreferenzeGioco = true;
            Soprannome = false;
            selezionato = 0;
        }
      
      
        else if (Data == true) { 
          Menu = true;
          Data = false;
          selezionato = 0;
        }
        else if (ElencoTavoliUno == true) { 
          Data = true;
          ElencoTavoliUno = false;
          selezionato = 0;
        }
        else if (ElencoTavoliDue == true) { 
          Data = true;
          ElencoTavoliDue = false;
          selezionato = 0;
        }
        
        else if (DettagliTavolo == true) {
            // DettagliTavolo, PreferenzeCasa and CreaGioco all go back to the first table list,
            // whichever screen opened them. DettagliGiocatori goes back to DettagliTavolo.
            ElencoTavoliUno = true;
            DettagliTavolo = false;
            selezionato = 0;
        }
        else if (DettagliGiocatori == true) {
            DettagliTavolo = true;
            DettagliGiocatori = false;
            selezionato = 0;
        }
        else if (PreferenzeCasa == true) {
            ElencoTavoliUno = true;
            PreferenzeCasa = false;
            selezionato = 0;
        }
        else if (CreaGioco == true) {
            ElencoTavoliUno = true;
            CreaGioco = false;
            selezionato = 0;
        }
      
        else if (MattaConferma == true) { 
          Menu = true;
          MattaConferma = false;
          selezionato = 0;
        }
        
    } 
  
  //softkey destro
  if (keyCode==-7){
    
    // The right softkey mostly moves forward, matching the Avanti or Conferma label the screen
    // draws; on the menu it opens the rules.
    if (Menu == true) {
            Menu = false;
            Regole = true;
        }
        else if (Sestiere == true) {
            ElencoTavoliUno = true;
            Sestiere = false;
            selezionato = 0;
        }
        else if (TuoSestiere == true) {
            PreferenzeNome = true;
            TuoSestiere = false;
            selezionato = 0;
        }
     else if (PreferenzeNome == true) { 
            PreferenzeGioco = true;
            PreferenzeNome = false;
            selezionato = 0;
     }
     
    else if (PreferenzeGioco == true) { 
            Soprannome = true;
            PreferenzeGioco = false;
            selezionato = 0;
    }
    else if (Soprannome == true) { 
            MattaProfilo = true;
            Soprannome = false;
            selezionato = 0;
    }
    else if (MattaProfilo == true) { 
          Data = true;
          MattaProfilo = false;
          Registrato = true;
          selezionato = 0;
    }
    else if (Data == true) { 
          ElencoTavoliUno = true;
          Data = false;
          selezionato = 0;
    }
    else if (ElencoTavoliUno == true) { 
          // From either table list, the right softkey opens the area picker. FIRE or either
          // softkey there returns to the first list.
          Sestiere = true;
          ElencoTavoliUno = false;
          selezionato = 0;
    }
    else if (ElencoTavoliDue == true) { 
          Sestiere = true;
          ElencoTavoliDue = false;
          selezionato = 0;
    }
    else if (DettagliTavolo == true) { 
          DettagliGiocatori = true;
          DettagliTavolo = false;
          selezionato = 0;
    }
    
    else if (DettagliGiocatori == true) { 
          // Both the player details and the create screen end on MattaConferma, whose FIRE leads
          // on to the date screen.
          MattaConferma = true;
          DettagliGiocatori = false;
          selezionato = 0;
    }
    else if (PreferenzeCasa == true) { 
          CreaGioco = true;
          PreferenzeCasa = false;
          selezionato = 0;
    }
    else if (CreaGioco == true) { 
          MattaConferma = true;
          CreaGioco = false;
          selezionato = 0;
    }
    
  }
  
  
  // Only the counters of the screen active after the key are corrected, and only exact one-step
  // overflows are checked. Each key above moves a counter by one, except the Data and Menu up/down
  // steps, which wrap where they are made.
  if (Menu == true){
    
    // menu 3 + 1 = 4 becomes 0, and 0 - 1 = -1 becomes 3, so left and right run through all four
    // cells in order.
    if (menu  == 4) menu = 0;
    if (menu==-1) menu = 3;
  }
  
  if (Sestiere == true){
    
    if (sestier  == 8) sestier = 0;
    if (sestier==-1) sestier = 7;
  }
  
  if (TuoSestiere == true){
    
    if (tuoSestiere  == 8) tuoSestiere = 0;
    if (tuoSestiere==-1) tuoSestiere = 7;
  } 
  
  if (PreferenzeNome == true){
    
    // Rows wrap within 0..2 before sesso is checked, so the sesso wrap only runs when the sex row
    // is highlighted after this key.
    if (selezionato == 3) selezionato=0;
    if (selezionato==-1) selezionato=2;
    
    if (selezionato==1) {
        if (sesso==2) sesso=0;
        if (sesso==-1) sesso=1;
    }
    
   }
   
    if (PreferenzeGioco == true){
     
   
    // Four rows 0..3. Each value is then wrapped only for the highlighted row, the only row whose
    // value left and right could have changed.
    if (selezionato == 4) selezionato=0;
    if (selezionato==-1) selezionato=3;
    
    
    
    
    if (selezionato == 0){
      if (gioco==2) gioco=0;
      if (gioco==-1) gioco=1; 
    }
    if (selezionato == 1){
      if (abilita==3) abilita=0;
      if (abilita==-1) abilita=2;
    }
    if (selezionato == 2){
      if (bibita==2) bibita=0;
      if (bibita==-1) bibita=1;
    }
    if (selezionato == 3){
      if (cibo==2) cibo=0;
      if (cibo==-1) cibo=1;
    }
  }
  
  if (Soprannome == true){
    
    if (soprannom == 3) soprannom = 0;
    if (soprannom == -1) soprannom = 2;
    
  }
  
  if (Data == true){
    
    // Covers the left and right steps; up/down steps of 3 were already wrapped where they were
    // made.
    if (dat == 7) dat = 0;
    if (dat == -1) dat = 6;
    
  }
  
  if (PreferenzeCasa == true){
  
    if (selezionato == 3) selezionato = 0;
    if (selezionato == -1) selezionato = 2;
    
    if (selezionato == 2){
      if (fumo==2) fumo  = 0;
      if (fumo==-1) fumo = 1;
    }
    
  }
  
  if (CreaGioco == true){
    
    if (selezionato == 3) selezionato = 0;
    if (selezionato == -1) selezionato = 2;
    
    // giocoCrea wraps within 0..1 and posto within 0..3, the sizes of creaGiocoS and creaPostiS.
    if (selezionato == 1){
      if (giocoCrea==2) giocoCrea = 0;
      if (giocoCrea==-1) giocoCrea = 1;
    }
    
    if (selezionato == 2){
      if (posto==4) posto = 0;
      if (posto==-1) posto = 3;
    }  
    
  }
  
  if (ElencoTavoliUno == true){
    
    // The first list clamps instead of wrapping, so UP at row 0 stays at row 0. Its DOWN end is
    // handled earlier by the switch to the second list.
    if (selezionato == -1) selezionato = 0;
    
  }
  
  // The second list clamps at its create row 3, so DOWN at the bottom stays there. Its top end is
  // handled by the UP switch back to the first list.
  if (ElencoTavoliDue == true && selezionato >=4){
    
    selezionato = 3;
    
  }
  
  if (DettagliGiocatori == true){
    
    // The four player rows wrap within 0..3.
    if (selezionato == 4) selezionato = 0;
    if (selezionato == -1) selezionato = 3;
    
  }
  
}


  /**
   * Called from the constructor, so every array and state value is ready before setup() and the
   * first draw(). Array sizes set the index ranges that keyReleased enforces; for example,
   * sestiere has 8 slots for sestier 0..7.
   */
  private final void initFields() {

	inizio = new PImage[25];
                sestiere = new PImage[8];
                sessoS = new PImage[2];
                sessoNs = new PImage[2];
                giocoS = new PImage[2];
                giocoNs = new PImage[2];
                abilitaS = new PImage[3];
                abilitaNs = new PImage[3];
                bibitaS = new PImage[2];
                bibitaNs = new PImage[2];
                ciboS = new PImage[2];
                ciboNs = new PImage[2];
                soprannome = new PImage[3];
                data = new PImage[7];
                elencoTavoliUnoS = new PImage[3];
                elencoTavoliUnoNs = new PImage[3];
                elencoTavoliDueS = new PImage[3];
                elencoTavoliDueNs = new PImage[3];
                fumoS = new PImage[2];
                fumoNs = new PImage[2];
                creaGiocoS = new PImage[2];
                creaGiocoNs = new PImage[2];
                creaPostiS = new PImage[4];
                creaPostiNs = new PImage[4];
                dettagliGiocatoriNs = new PImage[4];
                dettagliGiocatoriS = new PImage[4];
                mattaConferma = new PImage[10];
                mattaAttenzione = new PImage[10];
                mattaCancellazione = new PImage[10];
                mattaMessaggio = new PImage[10];

                selezionato = 0;
                menu = 0;
                sestier = 0;
                tuoSestiere = 0;
                sesso = 0;
                gioco = 0;
                abilita = 0;
                bibita = 0;
                cibo = 0;
                soprannom = 0;
                dat = 0;
                this.fumo = 0;
                giocoCrea = 0;
                posto = 0;
                tavolo = 0;

                this.Animazione = false;
                // Menu is the only screen flag set at start, so the first frame shows the main
                // menu. Animazione starts false.
                this.Menu = true;
                this.Regole = false;
                this.Sestiere = false;
                this.TuoSestiere = false;
                this.PreferenzeNome = false;
                this.PreferenzeGioco = false;
                this.Soprannome = false;
                this.Data = false;
                this.PreferenzeCasa = false;
                this.CreaGioco = false;
                this.ElencoTavoliUno = false;
                this.ElencoTavoliDue = false;
                this.DettagliTavolo = false;
                this.DettagliGiocatori = false;
                this.MattaConferma = false;
                this.MattaAttenzione = false;
                this.MattaCancellazione = false;
                this.MattaMessaggio = false;
                this.MattaProfilo = false;
                this.Registrato = false;

                // Prompt text is shown in the name and address rows until textInput replaces it.
                // The default year has two characters, matching the input limit.
                nome = "scrivi qui il tuo nome";
                anno = "24";
                indirizzo = "dove vuoi giocare?";
                civico = "numero civico";
                orario = "    ";
                minuti = "";

                inizioFrame = 0;
                confermaFrame = 0;
                attenzioneFrame = 0;
                cancellazioneFrame = 0;
                messaggioFrame = 0;
                profiloFrame = 0;
        }

	/**
	 * The constructor only fills fields; images, fonts and the canvas size are set later, in
	 * setup().
	 */
	public Zg_0_0_24() {
		initFields();
	}
}
