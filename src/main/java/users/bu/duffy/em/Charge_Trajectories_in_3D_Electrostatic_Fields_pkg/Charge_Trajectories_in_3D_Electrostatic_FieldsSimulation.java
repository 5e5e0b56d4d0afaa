/*
 * Builds the simulation that ties one model to its main view and sets up locale and an optional
 * Moodle link. The constructor stores the codebase and model, puts itself and a new view into the
 * model's fields, sets timing, resets, adds two description pages and applies a locale.
 * setViewLocale then pushes translated text, formats and sizes onto named view elements.
 * initMoodle wraps the parent's version and opens a MoodleConnection only when the applet supplies
 * every required parameter.
 */
package users.bu.duffy.em.Charge_Trajectories_in_3D_Electrostatic_Fields_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtilClass;

class Charge_Trajectories_in_3D_Electrostatic_FieldsSimulation extends Simulation {
  /**
   * The view made in the constructor, which setViewLocale reads its elements from by name.
   */
  private Charge_Trajectories_in_3D_Electrostatic_FieldsView mMainView;
  public Charge_Trajectories_in_3D_Electrostatic_FieldsSimulation(Charge_Trajectories_in_3D_Electrostatic_Fields _model,String _name,Frame _frame,URL _codebase,boolean _isStandAlone) {
    videoUtil = new VideoUtilClass();
    try {
      // Only the exact string "true" turns EJS mode on; an absent property gives null, and
      // "true".equals(null) is false.
      setUnderEjs("true".equals(System.getProperty("osp_ejs")));
    } catch (Exception exc) {  // a security exception
      setUnderEjs(false);
    }
    setCodebase(_codebase);
    setModel(_model);
    // The model gets its back-references before the view is built, because the view constructor is
    // handed this simulation.
    _model._simulation = this;
    mMainView = new Charge_Trajectories_in_3D_Electrostatic_FieldsView(this,_name,_frame);
    _model._view = mMainView;
    setView(mMainView);
    // The name "MainWindow" matches the value returned by getMainWindow and the first entry of
    // getWindowsList.
    if(_model._isApplet()) _model._getApplet().captureWindow(_model,"MainWindow");
    setFPS(24);
    // The frame rate is fixed at 24, while the steps per frame come from the model's own
    // preference.
    setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
    // Both branches end with autoplay off after one reset; only the order of the two calls differs
    // between standalone and embedded runs.
    if(_isStandAlone) { setAutoplay(false); reset(); } else { reset(); setAutoplay(false); }
    // These titles match the two pages the applet registers through _addHtmlPageInfo, each sized
    // 679 by 297.
    addDescriptionPage("Charge in Fields",679,297,true);
    addDescriptionPage("Activities",679,297,true);
    // The panel is rebuilt once, after both pages exist, so it holds both of them.
    recreateDescriptionPanel();
    // A "locale" applet parameter takes priority; otherwise the current locale item is applied
    // again.
    if((_model._getApplet()!=null) && (_model._getApplet().getParameter("locale")!=null)) 
	setLocaleItem(LocaleItem.getLocaleItem(_model._getApplet().getParameter("locale")),false);
	else setLocaleItem(getLocaleItem(),false);
  }
	/**
	 * Builds a new list on each call, holding the two window names that setViewLocale also
	 * configures.
	 */
	public List<String> getWindowsList () { List<String> list = new ArrayList<String>(); list.add("MainWindow"); list.add("helpBox"); return list; }
	public String getMainWindow() { return "MainWindow"; }
  protected void setViewLocale() { 
    // Each translateString call takes a resource key and a default that is used as the fallback
    // text; setProperty returns the element, so calls can be chained.
    mMainView.getConfigurableElement("MainWindow")
      .setProperty("title",translateString("View.MainWindow.title","\"A charge in electric and magnetic fields\""))
      .setProperty("size",translateString("View.MainWindow.size","\"710,514\""));
    mMainView.getConfigurableElement("RightPanel");
    mMainView.getConfigurableElement("ButtonsPanel")
      .setProperty("size",translateString("View.ButtonsPanel.size","\"220,480\""));
    mMainView.getConfigurableElement("Force")
      .setProperty("text",translateString("View.Force.text","\"show Force\""));
    mMainView.getConfigurableElement("Charge")
      .setProperty("format",translateString("View.Charge.format","\"Charge = 0\""));
    mMainView.getConfigurableElement("vxinit")
      .setProperty("format",translateString("View.vxinit.format","\"x-component of initial velocity = 0.#\""));
    mMainView.getConfigurableElement("vyinit")
      .setProperty("format",translateString("View.vyinit.format","\"y-component of initial velocity = 0.#\""));
    mMainView.getConfigurableElement("ElectricX")
      .setProperty("format",translateString("View.ElectricX.format","\"x-component of electric field = 0.#\""));
    mMainView.getConfigurableElement("ElectricY")
      .setProperty("format",translateString("View.ElectricY.format","\"y-component of electric field = 0.#\""));
    mMainView.getConfigurableElement("Mass")
      .setProperty("format",translateString("View.Mass.format","\"Mass = 0.#\""));
    mMainView.getConfigurableElement("MagneticX")
      .setProperty("format",translateString("View.MagneticX.format","\"x-component of magnetic field = 0.#\""));
    mMainView.getConfigurableElement("MagneticZ")
      .setProperty("format",translateString("View.MagneticZ.format","\"z-component of magnetic field = 0.#\""));
    // A toggle button with two labels, one for each state.
    mMainView.getConfigurableElement("playpause")
      .setProperty("textOn",translateString("View.playpause.textOn","\"Play\""))
      .setProperty("textOff",translateString("View.playpause.textOff","\"Pause\""));
    mMainView.getConfigurableElement("step")
      .setProperty("text",translateString("View.step.text","\"Step Forward\""));
    mMainView.getConfigurableElement("restart")
      .setProperty("text",translateString("View.restart.text","\"Restart\""));
    mMainView.getConfigurableElement("zoom")
      .setProperty("text",translateString("View.zoom.text","\"Zoom out\""));
    mMainView.getConfigurableElement("zoomin")
      .setProperty("text",translateString("View.zoomin.text","\"Zoom in\""));
    mMainView.getConfigurableElement("reset")
      .setProperty("text",translateString("View.reset.text","Reset Simulation"));
    mMainView.getConfigurableElement("instructions");
    mMainView.getConfigurableElement("drawingPanel3D");
    mMainView.getConfigurableElement("trail3D");
    mMainView.getConfigurableElement("charge");
    mMainView.getConfigurableElement("velocity");
    mMainView.getConfigurableElement("forceElectric");
    mMainView.getConfigurableElement("forceMagnetic");
    // The help window gets its own title and size, separate from the main window.
    mMainView.getConfigurableElement("helpBox")
      .setProperty("title",translateString("View.helpBox.title","Help"))
      .setProperty("size",translateString("View.helpBox.size","\"785,210\""));
    mMainView.getConfigurableElement("line0Text")
      .setProperty("text",translateString("View.line0Text.text","\"Click and drag in the window to change the view angle.\""));
    mMainView.getConfigurableElement("line1Text")
      .setProperty("text",translateString("View.line1Text.text","\"Use the sliders, in the menu at the right, to set the values of various parameters.\""));
    mMainView.getConfigurableElement("line2Text")
      .setProperty("text",translateString("View.line2Text.text","\"Red indicates a positive charge, while blue indicates a negative charge.\""));
    mMainView.getConfigurableElement("line2aText")
      .setProperty("text",translateString("View.line2aText.text","\"The black arrow attached to the charged particle is the velocity.\""));
    mMainView.getConfigurableElement("line3Text")
      .setProperty("text",translateString("View.line3Text.text","\"The electric force is shown as a purple arrow, and the magnetic force is shown as a blue arrow.\""));
    mMainView.getConfigurableElement("line4Text")
      .setProperty("text",translateString("View.line4Text.text","\"You can reset the simulation at any time using the Reset Simulation button.\""));
    // The parent's locale handling runs after every element here has been set.
    super.setViewLocale(); 
  }
  public LauncherApplet initMoodle() {
    // The parent may return null, and that value is passed back unchanged.
    LauncherApplet applet = super.initMoodle();
    // All six parameters must be non-null; if any one is missing, moodle keeps whatever value it
    // had and the applet is still returned.
    if((applet!=null) && (applet.getParameter("moodle_upload_file")!=null) && (applet.getParameter("ejsapp_id")!=null)
    	&& (applet.getParameter("user_id")!=null) && (applet.getParameter("context_id")!=null)
    	&& (applet.getParameter("language")!=null) && (applet.getParameter("username")!=null)) 
    	moodle = new MoodleConnection(applet,this);
    return applet;
  }  
}
