package users.bu.duffy.em.Charge_Trajectories_in_3D_Electrostatic_Fields_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * <p>Title: Charge Trajectories in 3D Electrostatic Fields</p>
 * <p>Description: Views the trajectory of a moving, charged particle in 3D,
 *    in the presence of static electric and magnetic fields.
 * </p>
 */

public class Charge_Trajectories_in_3D_Electrostatic_FieldsApplet extends LauncherApplet  {
  static{
    // Set in a static block so these flags are in place before any instance exists, and before
    // init builds the model and view.
    OSPRuntime.loadTranslatorTool = false;
    OSPRuntime.loadExportTool = false;
  }

  // Actual initialization
  public void init() {
    super.init();

    ResourceLoader.addAppletSearchPath("/users/bu/duffy/em/");  // for applet resources
    String codebase = getCodeBase() +"users/bu/duffy/em/";
    ResourceLoader.addSearchPath(codebase); // for codebase resources

    // Adding HTML pages to the description panel
    ResourceLoader.addSearchPath("users/bu/duffy/em/");  // For local work
    Charge_Trajectories_in_3D_Electrostatic_Fields._addHtmlPageInfo("Charge in Fields","_default_","Charge in Fields",
                "./Charge_Trajectories_in_3D_Electrostatic_Fields_Intro_1.html");
    Charge_Trajectories_in_3D_Electrostatic_Fields._addHtmlPageInfo("Activities","_default_","Activities",
                "./Charge_Trajectories_in_3D_Electrostatic_Fields_Intro_2.html");
    // With a parent frame, the view is built under the name "MainWindow" on that frame; without
    // one, both name and frame are passed as null.
    if (getParentFrame()!=null){
      _model = new Charge_Trajectories_in_3D_Electrostatic_Fields("MainWindow",getParentFrame(),getCodeBase(),this,null,true);
      _simulation = _model._getSimulation();
      _view = _model._getView();
    } else  {
      _model = new Charge_Trajectories_in_3D_Electrostatic_Fields(null,null,getCodeBase(),this,null,true);
      _simulation = _model._getSimulation();
      _view = _model._getView();
    }
    // Both branches assign _simulation, so this call must stay after the if/else.
    _simulation.initMoodle();  // start the Moodle intermediary
  }

	public void _reset () { _model._reset(); }
	public void _initialize () { _model._initialize(); }
	/**
	 * Stopping the applet runs the simulation's exit handling.
	 */
	public void stop() {	_model.getSimulation().onExit (); }
}
