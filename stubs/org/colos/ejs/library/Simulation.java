/*
 * Stand-in for the simulation runtime: runs a model and keeps its view up to date. Written from its
 * callers in src/.
 */
package org.colos.ejs.library;

import java.awt.Component;
import java.awt.Window;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.Timer;

import org.colos.ejs.library.control.swing.ControlWindow;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtilClass;
import org.opensourcephysics.tools.ResourceLoader;

public abstract class Simulation {
  private static String pathToLibrary;
  public VideoUtilClass videoUtil;
  public MoodleConnection moodle;
  private Model model;
  private View view;
  private boolean underEjs, autoplay, ended;
  private URL codebase;
  private int fps = 24, stepsPerDisplay = 1;
  private Timer timer;
  private LocaleItem localeItem = LocaleItem.getLocaleItem("_default_");
  private final List<Object[]> descriptionPages = new ArrayList<Object[]>();
  private JFrame descriptionWindow;

  public abstract String getMainWindow();
  public abstract List<String> getWindowsList();

  public static void setPathToLibrary(String path) { pathToLibrary = path; }
  public void setUnderEjs(boolean under) { underEjs = under; }
  public void setCodebase(URL url) { codebase = url; }
  public void setModel(Model model) { this.model = model; }
  public Model getModel() { return model; }
  public void setView(View view) { this.view = view; }
  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }
  public void setAutoplay(boolean play) { autoplay = play; }

  public void setFPS(int fps) {
    this.fps = fps;
    if (timer != null) timer.setDelay(1000 / fps);
  }

  /** This stand-in takes no arguments of its own */
  public void processArguments(String[] args) { }

  // --- Running

  public void reset() {
    pause();
    model._resetModel();
    view.reset();
    model._initializeModel();
    model._updateModel();
    view.update();
    if (autoplay) play();
  }

  public void initialize() {
    model._initializeModel();
    model._updateModel();
    view.update();
  }

  public void play() {
    if (ended) return;
    if (timer == null) timer = new Timer(1000 / fps, e -> tick());
    timer.start();
  }

  public void pause() {
    if (timer != null) timer.stop();
  }

  /** One step of the display while paused */
  public void step() {
    if (isPaused()) tick();
  }

  public boolean isPlaying() { return timer != null && timer.isRunning(); }
  public boolean isPaused() { return !isPlaying(); }

  /** Nothing steps any more */
  public void setEnded() {
    ended = true;
    pause();
  }

  private void tick() {
    if (ended) return;
    for (int i = 0; i < stepsPerDisplay; i++) model._stepModel();
    model._updateModel();
    view.update();
  }

  /** Runs after each action of the user on a control */
  public void updateAfterModelAction() {
    model._updateModel();
    view.update();
  }

  public void onExit() {
    pause();
    model._freeMemory();
    for (String name : getWindowsList()) {
      Component window = view.getComponent(name);
      if (window instanceof Window) ((Window) window).dispose();
    }
    if (descriptionWindow != null) descriptionWindow.dispose();
  }

  // --- Locale and texts

  public String translateString(String key, String defaultValue) {
    String text = Model.__translatorUtil == null ? null : Model.__translatorUtil.getString(key, localeItem);
    return text != null ? text : defaultValue;
  }

  public LocaleItem getLocaleItem() { return localeItem; }

  public void setLocaleItem(LocaleItem item, boolean showDialogs) {
    localeItem = item;
    setViewLocale();
    recreateDescriptionPanel();
  }

  protected void setViewLocale() { view.update(); }

  /** The runtime's own message text for the key */
  public static String getEjsString(String key) {
    if ("ODEError.Continue".equals(key)) {
      return "The ODE solver failed. Ignore further errors (Yes), go on (No), or pause (Cancel)?";
    }
    return key;
  }

  // --- Description pages

  public void addDescriptionPage(String name, int width, int height, boolean visible) {
    descriptionPages.add(new Object[] { name, width, height, visible });
  }

  /** A window with a tab for each visible page that the model has for the current locale */
  public void recreateDescriptionPanel() {
    if (descriptionWindow != null) {
      ControlWindow.show(descriptionWindow, false);
      descriptionWindow.dispose();
      descriptionWindow = null;
    }
    JTabbedPane tabs = new JTabbedPane();
    int width = 0, height = 0;
    for (Object[] page : descriptionPages) {
      HtmlPageInfo info = model._getHtmlPageInfo((String) page[0], localeItem);
      if (!(Boolean) page[3] || info == null) continue;
      JEditorPane pane = new JEditorPane();
      pane.setEditable(false);
      try {
        pane.setPage(ResourceLoader.getResource(info.getLink()));
      } catch (Exception ex) {
        pane.setText("Page not found: " + info.getLink());
      }
      tabs.addTab(info.getTitle(), new JScrollPane(pane));
      width = Math.max(width, (Integer) page[1]);
      height = Math.max(height, (Integer) page[2]);
    }
    if (tabs.getTabCount() == 0) return;
    descriptionWindow = new JFrame("Description");
    descriptionWindow.setContentPane(tabs);
    descriptionWindow.setSize(width, height);
    Component main = view.getComponent(getMainWindow());
    if (main instanceof Window) descriptionWindow.setLocation(main.getX(), main.getY() + main.getHeight());
    ControlWindow.show(descriptionWindow, true);
  }

  /** Opens the description window again, in front */
  public void showDescription() {
    if (descriptionWindow == null) return;
    ControlWindow.show(descriptionWindow, true);
    descriptionWindow.toFront();
  }

  /** The model's applet, or null */
  public LauncherApplet initMoodle() { return model._getApplet(); }
}
