/*
 * Binds the simulation model's variables to a Swing window and a 3D drawing panel that shows a
 * charge moving in electric and magnetic fields. The constructor links the model and view to each
 * other, resets the model, and builds every control on the Swing event thread. It then registers
 * one listener per model variable name. Data moves both ways by variable name: read(name) copies a
 * control's value into the matching model field, and propagateValues() pushes model fields back
 * out to the controls. Each variable has a boolean flag that gates that push. blockVariable sets
 * the flag false, and read(name) or reset() sets it true again.
 */
package users.bu.duffy.em.Charge_Trajectories_in_3D_Electrostatic_Fields_pkg;

import javax.swing.JPanel;

// **************************
// Class definition
// *************************

/**
 * A class to provide drawing and data exchange for the simulation
 */
class Charge_Trajectories_in_3D_Electrostatic_FieldsView extends org.colos.ejs.library.control.EjsControl
		implements org.colos.ejs.library.View {

  /**
   * Set once in the constructor. It supplies isPlaying/isPaused for propagateValues and the
   * translateString lookups for every caption.
   */
  private Charge_Trajectories_in_3D_Electrostatic_FieldsSimulation _simulation= null;
  /**
   * Taken from the simulation and cast to the concrete model class. read and propagateValues
   * access its public fields directly.
   */
  private Charge_Trajectories_in_3D_Electrostatic_Fields _model= null;
  /**
   * The public component fields below stay null until createControl runs. Each one holds the Swing
   * or 3D object returned by getObject() for the element added under the same name.
   */
  public  java.awt.Component MainWindow;
  public  JPanel RightPanel;
  public  JPanel ButtonsPanel;
  public  javax.swing.JCheckBox Force;
  public  org.colos.ejs.library.control.swing.JSliderDouble Charge;
  public  org.colos.ejs.library.control.swing.JSliderDouble vxinit;
  public  org.colos.ejs.library.control.swing.JSliderDouble vyinit;
  public  org.colos.ejs.library.control.swing.JSliderDouble ElectricX;
  public  org.colos.ejs.library.control.swing.JSliderDouble ElectricY;
  public  org.colos.ejs.library.control.swing.JSliderDouble Mass;
  public  org.colos.ejs.library.control.swing.JSliderDouble MagneticX;
  public  org.colos.ejs.library.control.swing.JSliderDouble MagneticZ;
  public  javax.swing.JButton playpause;
  public  javax.swing.JButton step;
  public  javax.swing.JButton restart;
  public  javax.swing.JButton zoom;
  public  javax.swing.JButton zoomin;
  public  javax.swing.JButton reset;
  public  javax.swing.JButton instructions;
  public  org.opensourcephysics.drawing3d.DrawingPanel3D drawingPanel3D;
  public  org.opensourcephysics.drawing3d.MultiTrail trail3D;
  public  org.opensourcephysics.drawing3d.ElementShape charge;
  public  org.opensourcephysics.drawing3d.ElementArrow velocity;
  public  org.opensourcephysics.drawing3d.ElementArrow forceElectric;
  public  org.opensourcephysics.drawing3d.ElementArrow forceMagnetic;
  public  java.awt.Component helpBox;
  public  javax.swing.JLabel line0Text;
  public  javax.swing.JLabel line1Text;
  public  javax.swing.JLabel line2Text;
  public  javax.swing.JLabel line2aText;
  public  javax.swing.JLabel line3Text;
  public  javax.swing.JLabel line4Text;

  // INITIALIZATION
  /**
   * The public constructor
   * @param simulation the simulation that owns this View
   * @param name the name of this View
   * @param frame the parent frame
   */
  public Charge_Trajectories_in_3D_Electrostatic_FieldsView(
      Charge_Trajectories_in_3D_Electrostatic_FieldsSimulation simulation, String name, java.awt.Frame frame) {
    // The superclass must be constructed before any addTarget, addElement or update call made
    // below.
    super(simulation, name, frame);
    _simulation = simulation;
    _model = (Charge_Trajectories_in_3D_Electrostatic_Fields) simulation.getModel();
    // Gives the model a back-reference to this view, so the model and view each point at the other
    // from here on.
    _model._view = this;
    // The two targets are registered under "_simulation" and "_model". These match the prefixes in
    // the action and property strings built in createControl, such as
    // "_model._method_for_step_action()".
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    // Initialize model
    _model._resetModel();

    initialize();
    // Simulation updating is switched off here and switched back on only after the controls exist
    // and the second update() has run.
    setUpdateSimulation(false);
    try {
  		// When the jnlp.codebase property is absent or malformed, constructing the URL throws. The
  		// empty catch swallows that exception, and construction continues without a user codebase.
  		setUserCodebase(new java.net.URL(System.getProperty("jnlp.codebase")));
    } catch(Exception exc) {}

    // This first update runs before createControl, so it covers only what already exists at this
    // point.
    update(); // forces update
    // Controls are built directly when already on the Swing event thread. Otherwise invokeAndWait
    // runs createControl there and blocks until it finishes, so the lines after this see the
    // component fields filled in.
    if(java.awt.EventQueue.isDispatchThread()) {
    	createControl();
    } else {
			try {
				java.awt.EventQueue.invokeAndWait(new java.lang.Runnable() {
					@Override
					public void run() {
						createControl();
					}});
			} catch(java.lang.reflect.InvocationTargetException exc) { exc.printStackTrace(); }
			catch(java.lang.InterruptedException exc) { exc.printStackTrace(); }
    }
    // Menu entries are added only after createControl, once the elements they refer to exist.
    addElementsMenuEntries();
    // The second update pushes model values into the controls that createControl just created.
    update(); // updates again (including the objects created in the control)
    setUpdateSimulation(true);

	// Registers a listener for each of the 26 model variable names. These are the same names
	// read(String), propagateValues and blockVariable handle, so a new model variable needs an
	// entry in all four places.
	addListener("x");
	addListener("y");
	addListener("z");
	addListener("vx");
	addListener("vxinit");
	addListener("vy");
	addListener("vyinit");
	addListener("vz");
	addListener("m");
	addListener("q");
	addListener("Ex");
	addListener("Ey");
	addListener("Ez");
	addListener("Bx");
	addListener("By");
	addListener("Bz");
	addListener("windowMax");
	addListener("helpLabel");
	addListener("helpFlag");
	addListener("showForce");
	addListener("t");
	addListener("dt");
	addListener("redness");
	addListener("greenness");
	addListener("blueness");
	addListener("colorball");
  }

  /**
   * Sets local reading of variables (called automatically by Simulation)
   */
  @Override
  public void read() {
  }

  /**
   * Sets local reading of one variable and unblocks it (called automatically by Simulation)
   */
  @Override
  public void read(String _name) {
    // The ifs are independent rather than chained with else, but a name can match at most one of
    // them, and an unknown name changes nothing. Each line copies the control value with the
    // getter that matches the field's type and then sets the variable's flag back to true. For
    // example, read("x") stores getDouble("x") into _model.x, and the next propagateValues writes
    // x out again.
    if ("x".equals(_name)) { _model.x = getDouble("x"); __x_canBeChanged__ = true; }
    if ("y".equals(_name)) { _model.y = getDouble("y"); __y_canBeChanged__ = true; }
    if ("z".equals(_name)) { _model.z = getDouble("z"); __z_canBeChanged__ = true; }
    if ("vx".equals(_name)) { _model.vx = getDouble("vx"); __vx_canBeChanged__ = true; }
    if ("vxinit".equals(_name)) { _model.vxinit = getDouble("vxinit"); __vxinit_canBeChanged__ = true; }
    if ("vy".equals(_name)) { _model.vy = getDouble("vy"); __vy_canBeChanged__ = true; }
    if ("vyinit".equals(_name)) { _model.vyinit = getDouble("vyinit"); __vyinit_canBeChanged__ = true; }
    if ("vz".equals(_name)) { _model.vz = getDouble("vz"); __vz_canBeChanged__ = true; }
    if ("m".equals(_name)) { _model.m = getDouble("m"); __m_canBeChanged__ = true; }
    if ("q".equals(_name)) { _model.q = getDouble("q"); __q_canBeChanged__ = true; }
    if ("Ex".equals(_name)) { _model.Ex = getDouble("Ex"); __Ex_canBeChanged__ = true; }
    if ("Ey".equals(_name)) { _model.Ey = getDouble("Ey"); __Ey_canBeChanged__ = true; }
    if ("Ez".equals(_name)) { _model.Ez = getDouble("Ez"); __Ez_canBeChanged__ = true; }
    if ("Bx".equals(_name)) { _model.Bx = getDouble("Bx"); __Bx_canBeChanged__ = true; }
    if ("By".equals(_name)) { _model.By = getDouble("By"); __By_canBeChanged__ = true; }
    if ("Bz".equals(_name)) { _model.Bz = getDouble("Bz"); __Bz_canBeChanged__ = true; }
    if ("windowMax".equals(_name)) { _model.windowMax = getDouble("windowMax"); __windowMax_canBeChanged__ = true; }
    // helpLabel is the one String variable. The instructions button shows it through its
    // "%helpLabel%" text.
    if ("helpLabel".equals(_name)) { _model.helpLabel = getString("helpLabel"); __helpLabel_canBeChanged__ = true; }
    // helpFlag and showForce are booleans. helpFlag drives the help frame's visibility; showForce
    // drives the Force check box and the visibility of both force arrows.
    if ("helpFlag".equals(_name)) { _model.helpFlag = getBoolean("helpFlag"); __helpFlag_canBeChanged__ = true; }
    if ("showForce".equals(_name)) { _model.showForce = getBoolean("showForce"); __showForce_canBeChanged__ = true; }
    if ("t".equals(_name)) { _model.t = getDouble("t"); __t_canBeChanged__ = true; }
    if ("dt".equals(_name)) { _model.dt = getDouble("dt"); __dt_canBeChanged__ = true; }
    // The three colour amounts are read as ints. colorball is read as an untyped object and
    // supplies both the trail's line colour and the charge shape's fill colour.
    if ("redness".equals(_name)) { _model.redness = getInt("redness"); __redness_canBeChanged__ = true; }
    if ("greenness".equals(_name)) { _model.greenness = getInt("greenness"); __greenness_canBeChanged__ = true; }
    if ("blueness".equals(_name)) { _model.blueness = getInt("blueness"); __blueness_canBeChanged__ = true; }
    if ("colorball".equals(_name)) { _model.colorball = getObject("colorball"); __colorball_canBeChanged__ = true; }
  }

  /**
   * Gets the values to be written (called automatically by Simulation)
   */
  @Override
  public void propagateValues() {
    // The play and pause states are written on every call and have no blocking flag. The playpause
    // button is bound to _isPaused.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    // Each variable is written only while its flag is true. A blocked variable keeps whatever
    // value its control holds until read(name) or reset() sets the flag back to true.
    if (__x_canBeChanged__) setValue("x",_model.x);
    if (__y_canBeChanged__) setValue("y",_model.y);
    if (__z_canBeChanged__) setValue("z",_model.z);
    if (__vx_canBeChanged__) setValue("vx",_model.vx);
    if (__vxinit_canBeChanged__) setValue("vxinit",_model.vxinit);
    if (__vy_canBeChanged__) setValue("vy",_model.vy);
    if (__vyinit_canBeChanged__) setValue("vyinit",_model.vyinit);
    if (__vz_canBeChanged__) setValue("vz",_model.vz);
    if (__m_canBeChanged__) setValue("m",_model.m);
    if (__q_canBeChanged__) setValue("q",_model.q);
    if (__Ex_canBeChanged__) setValue("Ex",_model.Ex);
    if (__Ey_canBeChanged__) setValue("Ey",_model.Ey);
    if (__Ez_canBeChanged__) setValue("Ez",_model.Ez);
    if (__Bx_canBeChanged__) setValue("Bx",_model.Bx);
    if (__By_canBeChanged__) setValue("By",_model.By);
    if (__Bz_canBeChanged__) setValue("Bz",_model.Bz);
    if (__windowMax_canBeChanged__) setValue("windowMax",_model.windowMax);
    if (__helpLabel_canBeChanged__) setValue("helpLabel",_model.helpLabel);
    if (__helpFlag_canBeChanged__) setValue("helpFlag",_model.helpFlag);
    if (__showForce_canBeChanged__) setValue("showForce",_model.showForce);
    if (__t_canBeChanged__) setValue("t",_model.t);
    if (__dt_canBeChanged__) setValue("dt",_model.dt);
    if (__redness_canBeChanged__) setValue("redness",_model.redness);
    if (__greenness_canBeChanged__) setValue("greenness",_model.greenness);
    if (__blueness_canBeChanged__) setValue("blueness",_model.blueness);
    if (__colorball_canBeChanged__) setValue("colorball",_model.colorball);
  }

  // Capability to block variables from being written
  private boolean __x_canBeChanged__ = true;
  private boolean __y_canBeChanged__ = true;
  private boolean __z_canBeChanged__ = true;
  private boolean __vx_canBeChanged__ = true;
  private boolean __vxinit_canBeChanged__ = true;
  private boolean __vy_canBeChanged__ = true;
  private boolean __vyinit_canBeChanged__ = true;
  private boolean __vz_canBeChanged__ = true;
  private boolean __m_canBeChanged__ = true;
  private boolean __q_canBeChanged__ = true;
  private boolean __Ex_canBeChanged__ = true;
  private boolean __Ey_canBeChanged__ = true;
  private boolean __Ez_canBeChanged__ = true;
  private boolean __Bx_canBeChanged__ = true;
  private boolean __By_canBeChanged__ = true;
  private boolean __Bz_canBeChanged__ = true;
  private boolean __windowMax_canBeChanged__ = true;
  private boolean __helpLabel_canBeChanged__ = true;
  private boolean __helpFlag_canBeChanged__ = true;
  private boolean __showForce_canBeChanged__ = true;
  private boolean __t_canBeChanged__ = true;
  private boolean __dt_canBeChanged__ = true;
  private boolean __redness_canBeChanged__ = true;
  private boolean __greenness_canBeChanged__ = true;
  private boolean __blueness_canBeChanged__ = true;
  private boolean __colorball_canBeChanged__ = true;

  /**
   * Blocks a variable from being written
   */
  @Override
  public void blockVariable(String _name) {
    // Only the flag of the named variable is cleared, and an unknown name clears nothing. The
    // model field itself is not touched; only the write-out from the model is suppressed.
    if ("x".equals(_name)) __x_canBeChanged__ = false;
    if ("y".equals(_name)) __y_canBeChanged__ = false;
    if ("z".equals(_name)) __z_canBeChanged__ = false;
    if ("vx".equals(_name)) __vx_canBeChanged__ = false;
    if ("vxinit".equals(_name)) __vxinit_canBeChanged__ = false;
    if ("vy".equals(_name)) __vy_canBeChanged__ = false;
    if ("vyinit".equals(_name)) __vyinit_canBeChanged__ = false;
    if ("vz".equals(_name)) __vz_canBeChanged__ = false;
    if ("m".equals(_name)) __m_canBeChanged__ = false;
    if ("q".equals(_name)) __q_canBeChanged__ = false;
    if ("Ex".equals(_name)) __Ex_canBeChanged__ = false;
    if ("Ey".equals(_name)) __Ey_canBeChanged__ = false;
    if ("Ez".equals(_name)) __Ez_canBeChanged__ = false;
    if ("Bx".equals(_name)) __Bx_canBeChanged__ = false;
    if ("By".equals(_name)) __By_canBeChanged__ = false;
    if ("Bz".equals(_name)) __Bz_canBeChanged__ = false;
    if ("windowMax".equals(_name)) __windowMax_canBeChanged__ = false;
    if ("helpLabel".equals(_name)) __helpLabel_canBeChanged__ = false;
    if ("helpFlag".equals(_name)) __helpFlag_canBeChanged__ = false;
    if ("showForce".equals(_name)) __showForce_canBeChanged__ = false;
    if ("t".equals(_name)) __t_canBeChanged__ = false;
    if ("dt".equals(_name)) __dt_canBeChanged__ = false;
    if ("redness".equals(_name)) __redness_canBeChanged__ = false;
    if ("greenness".equals(_name)) __greenness_canBeChanged__ = false;
    if ("blueness".equals(_name)) __blueness_canBeChanged__ = false;
    if ("colorball".equals(_name)) __colorball_canBeChanged__ = false;
  }

    /**
     * Creates the visual components of the simulation
     */
    private void createControl() {
    // A hidden 100 by 100 frame is added first, and no field keeps a reference to it. Every later
    // element carries the same "_ejs_SecondAction_" string naming updateAfterModelAction().
    addElement(new org.colos.ejs.library.control.swing.ControlFrame(),"_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
    // The main window uses a border layout. Its title and size come from translateString, and the
    // second argument is the text used for that key. Each parent element is added before any child
    // that names it in its parent property.
    MainWindow = (java.awt.Component) addElement(
                 new org.colos.ejs.library.control.swing.ControlFrame(),"MainWindow").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("waitForReset","true").setProperty("title",_simulation.translateString("View.MainWindow.title","\"A charge in electric and magnetic fields\"")).setProperty("layout","border").setProperty("visible","true").setProperty("location","0,0").setProperty("size",_simulation.translateString("View.MainWindow.size","\"710,514\"")).getObject();
    // The right panel sits in the east slot of MainWindow, and the buttons panel sits in the north
    // slot of the right panel.
    RightPanel = (JPanel) addElement(
                 new org.colos.ejs.library.control.swing.ControlPanel(),"RightPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","MainWindow").setProperty("layout","border").getObject();
    ButtonsPanel = (JPanel) addElement(
                 new org.colos.ejs.library.control.swing.ControlPanel(),"ButtonsPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","north").setProperty("parent","RightPanel").setProperty("layout","grid:0,1,0,0").setProperty("size",_simulation.translateString("View.ButtonsPanel.size","\"220,480\"")).getObject();
    // The check box is bound to showForce, so toggling it changes the model variable that also
    // controls the visibility of both force arrows.
    Force = (javax.swing.JCheckBox) addElement(
                 new org.colos.ejs.library.control.swing.ControlCheckBox(),"Force").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","ButtonsPanel").setProperty("variable","showForce").setProperty("selected","true").setProperty("text",_simulation.translateString("View.Force.text","\"show Force\"")).getObject();
    // The charge slider is bound to q over -3 to 3. Seven ticks spread across that span of 6 give
    // a spacing of 6 / (7 - 1) = 1, one tick per whole number.
    Charge = (org.colos.ejs.library.control.swing.JSliderDouble) addElement(
                 new org.colos.ejs.library.control.swing.ControlSlider(),"Charge").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","ButtonsPanel").setProperty("variable","q").setProperty("minimum","-3.0").setProperty("maximum","3.0").setProperty("format",_simulation.translateString("View.Charge.format","\"Charge = 0\"")).setProperty("orientation","HORIZONTAL").setProperty("ticks","7").setProperty("closest","true").getObject();
    // The initial velocity sliders cover -1 to 1. Twenty-one ticks give a spacing of 2 / 20 = 0.1.
    vxinit = (org.colos.ejs.library.control.swing.JSliderDouble) addElement(
                 new org.colos.ejs.library.control.swing.ControlSlider(),"vxinit").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","ButtonsPanel").setProperty("variable","vxinit").setProperty("minimum","-1.0").setProperty("maximum","1.0").setProperty("format",_simulation.translateString("View.vxinit.format","\"x-component of initial velocity = 0.#\"")).setProperty("orientation","HORIZONTAL").setProperty("ticks","21").setProperty("closest","true").getObject();
    vyinit = (org.colos.ejs.library.control.swing.JSliderDouble) addElement(
                 new org.colos.ejs.library.control.swing.ControlSlider(),"vyinit").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","ButtonsPanel").setProperty("variable","vyinit").setProperty("minimum","-1.0").setProperty("maximum","1.0").setProperty("format",_simulation.translateString("View.vyinit.format","\"y-component of initial velocity = 0.#\"")).setProperty("orientation","HORIZONTAL").setProperty("ticks","21").setProperty("closest","true").getObject();
    // The electric field sliders cover -5 to 5. Fifty-one ticks give a spacing of 10 / 50 = 0.2.
    // No slider in this view is bound to Ez or By, although both are still listened to and
    // propagated.
    ElectricX = (org.colos.ejs.library.control.swing.JSliderDouble) addElement(
                 new org.colos.ejs.library.control.swing.ControlSlider(),"ElectricX").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","ButtonsPanel").setProperty("variable","Ex").setProperty("minimum","-5.0").setProperty("maximum","5.0").setProperty("format",_simulation.translateString("View.ElectricX.format","\"x-component of electric field = 0.#\"")).setProperty("orientation","HORIZONTAL").setProperty("ticks","51").setProperty("closest","true").getObject();
    ElectricY = (org.colos.ejs.library.control.swing.JSliderDouble) addElement(
                 new org.colos.ejs.library.control.swing.ControlSlider(),"ElectricY").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","ButtonsPanel").setProperty("variable","Ey").setProperty("minimum","-5.0").setProperty("maximum","5.0").setProperty("format",_simulation.translateString("View.ElectricY.format","\"y-component of electric field = 0.#\"")).setProperty("orientation","HORIZONTAL").setProperty("ticks","51").setProperty("closest","true").getObject();
    // The mass range starts at 0.1, so the slider never reaches zero. Fifty ticks across 0.1 to
    // 5.0 give a spacing of 4.9 / 49 = 0.1.
    Mass = (org.colos.ejs.library.control.swing.JSliderDouble) addElement(
                 new org.colos.ejs.library.control.swing.ControlSlider(),"Mass").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","ButtonsPanel").setProperty("variable","m").setProperty("minimum","0.1").setProperty("maximum","5.0").setProperty("format",_simulation.translateString("View.Mass.format","\"Mass = 0.#\"")).setProperty("orientation","HORIZONTAL").setProperty("ticks","50").setProperty("closest","true").getObject();
    // The magnetic field sliders use the same -5 to 5 range and 0.2 tick spacing as the electric
    // field sliders.
    MagneticX = (org.colos.ejs.library.control.swing.JSliderDouble) addElement(
                 new org.colos.ejs.library.control.swing.ControlSlider(),"MagneticX").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","ButtonsPanel").setProperty("variable","Bx").setProperty("minimum","-5.0").setProperty("maximum","5.0").setProperty("format",_simulation.translateString("View.MagneticX.format","\"x-component of magnetic field = 0.#\"")).setProperty("orientation","HORIZONTAL").setProperty("ticks","51").setProperty("closest","true").getObject();
    MagneticZ = (org.colos.ejs.library.control.swing.JSliderDouble) addElement(
                 new org.colos.ejs.library.control.swing.ControlSlider(),"MagneticZ").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","ButtonsPanel").setProperty("variable","Bz").setProperty("minimum","-5.0").setProperty("maximum","5.0").setProperty("format",_simulation.translateString("View.MagneticZ.format","\"z-component of magnetic field = 0.#\"")).setProperty("orientation","HORIZONTAL").setProperty("ticks","51").setProperty("closest","true").getObject();
    // This two-state button is bound to _isPaused, which propagateValues writes on every call.
    // Each of its states names its own model method as the action to run.
    playpause = (javax.swing.JButton) addElement(
                 new org.colos.ejs.library.control.swing.ControlTwoStateButton(),"playpause").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","ButtonsPanel").setProperty("variable","_isPaused").setProperty("font","Dialog,BOLD,16").setProperty("textOn",_simulation.translateString("View.playpause.textOn","\"Play\"")).setProperty("actionOn","_model._method_for_playpause_actionOn()").setProperty("foreground","BLUE").setProperty("background","ORANGE").setProperty("textOff",_simulation.translateString("View.playpause.textOff","\"Pause\"")).setProperty("actionOff","_model._method_for_playpause_actionOff()").setProperty("foregroundOff","BLUE").setProperty("backgroundOff","ORANGE").getObject();
    // The step, restart, zoom, zoom in, reset and instructions buttons call model methods named in
    // strings. Renaming one of those model methods means changing the matching string here,
    // because the compiler does not check it.
    step = (javax.swing.JButton) addElement(
                 new org.colos.ejs.library.control.swing.ControlButton(),"step").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","ButtonsPanel").setProperty("text",_simulation.translateString("View.step.text","\"Step Forward\"")).setProperty("action","_model._method_for_step_action()").setProperty("background","ORANGE").setProperty("foreground","BLUE").setProperty("font","Dialog,BOLD,16").getObject();
    restart = (javax.swing.JButton) addElement(
                 new org.colos.ejs.library.control.swing.ControlButton(),"restart").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","ButtonsPanel").setProperty("text",_simulation.translateString("View.restart.text","\"Restart\"")).setProperty("action","_model._method_for_restart_action()").setProperty("background","ORANGE").setProperty("foreground","BLUE").setProperty("font","Dialog,BOLD,16").getObject();
    zoom = (javax.swing.JButton) addElement(
                 new org.colos.ejs.library.control.swing.ControlButton(),"zoom").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","ButtonsPanel").setProperty("text",_simulation.translateString("View.zoom.text","\"Zoom out\"")).setProperty("action","_model._method_for_zoom_action()").setProperty("background","ORANGE").setProperty("foreground","BLUE").setProperty("font","Dialog,BOLD,16").getObject();
    zoomin = (javax.swing.JButton) addElement(
                 new org.colos.ejs.library.control.swing.ControlButton(),"zoomin").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","ButtonsPanel").setProperty("text",_simulation.translateString("View.zoomin.text","\"Zoom in\"")).setProperty("action","_model._method_for_zoomin_action()").setProperty("background","ORANGE").setProperty("foreground","BLUE").setProperty("font","Dialog,BOLD,16").getObject();
    reset = (javax.swing.JButton) addElement(
                 new org.colos.ejs.library.control.swing.ControlButton(),"reset").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","ButtonsPanel").setProperty("text",_simulation.translateString("View.reset.text","Reset Simulation")).setProperty("action","_model._method_for_reset_action()").setProperty("background","BLACK").setProperty("foreground","RED").setProperty("font","Dialog,BOLD,16").getObject();
    // The text is given as "%helpLabel%", so the button shows the current value of the model's
    // helpLabel instead of a fixed caption.
    instructions = (javax.swing.JButton) addElement(
                 new org.colos.ejs.library.control.swing.ControlButton(),"instructions").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","ButtonsPanel").setProperty("text",_simulation.translateString("View.instructions.text","%helpLabel%")).setProperty("action","_model._method_for_instructions_action()").setProperty("background","BLUE").setProperty("foreground","YELLOW").setProperty("font","Dialog,BOLD,16").getObject();
    // Each axis minimum comes from a model method expression, while each maximum is bound straight
    // to windowMax.
    drawingPanel3D = (org.opensourcephysics.drawing3d.DrawingPanel3D) addElement(
                 new org.colos.ejs.library.control.drawing3d.ControlDrawingPanel3D(),"drawingPanel3D").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","MainWindow").setProperty("minimumX","%_model._method_for_drawingPanel3D_minimumX()%").setProperty("maximumX","windowMax").setProperty("minimumY","%_model._method_for_drawingPanel3D_minimumY()%").setProperty("maximumY","windowMax").setProperty("minimumZ","%_model._method_for_drawingPanel3D_minimumZ()%").setProperty("maximumZ","windowMax").getObject();
    // The trail takes its points from x, y and z and is coloured by colorball, the same object
    // used for the charge's fill.
    trail3D = (org.opensourcephysics.drawing3d.MultiTrail) addElement(
                 new org.colos.ejs.library.control.drawing3d.ControlTrail3D(),"trail3D").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel3D").setProperty("inputX","x").setProperty("inputY","y").setProperty("inputZ","z").setProperty("lineColor","colorball").setProperty("lineWidth","2").getObject();
    // The charge is drawn as a 0.05-sized shape at x, y and z, with enabledPosition set to false.
    charge = (org.opensourcephysics.drawing3d.ElementShape) addElement(
                 new org.colos.ejs.library.control.drawing3d.ControlShape3D(),"charge").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel3D").setProperty("x","x").setProperty("y","y").setProperty("z","z").setProperty("sizeX","0.05").setProperty("sizeY","0.05").setProperty("sizeZ","0.05").setProperty("enabledPosition","false").setProperty("fillColor","colorball").getObject();
    // All three arrows start at the charge's x, y and z. Their components come from model methods,
    // so their lengths follow the model without any variable of their own.
    velocity = (org.opensourcephysics.drawing3d.ElementArrow) addElement(
                 new org.colos.ejs.library.control.drawing3d.ControlArrow3D(),"velocity").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel3D").setProperty("x","x").setProperty("y","y").setProperty("z","z").setProperty("sizeX","%_model._method_for_velocity_sizeX()%").setProperty("sizeY","%_model._method_for_velocity_sizeY()%").setProperty("sizeZ","%_model._method_for_velocity_sizeZ()%").setProperty("lineColor","DARKGRAY").setProperty("fillColor","DARKGRAY").setProperty("lineWidth","2").getObject();
    // The electric force arrow is magenta and the magnetic force arrow is blue. Both have
    // visibility bound to showForce.
    forceElectric = (org.opensourcephysics.drawing3d.ElementArrow) addElement(
                 new org.colos.ejs.library.control.drawing3d.ControlArrow3D(),"forceElectric").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel3D").setProperty("x","x").setProperty("y","y").setProperty("z","z").setProperty("sizeX","%_model._method_for_forceElectric_sizeX()%").setProperty("sizeY","%_model._method_for_forceElectric_sizeY()%").setProperty("sizeZ","%_model._method_for_forceElectric_sizeZ()%").setProperty("visible","showForce").setProperty("lineColor","MAGENTA").setProperty("fillColor","MAGENTA").setProperty("lineWidth","2").getObject();
    forceMagnetic = (org.opensourcephysics.drawing3d.ElementArrow) addElement(
                 new org.colos.ejs.library.control.drawing3d.ControlArrow3D(),"forceMagnetic").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel3D").setProperty("x","x").setProperty("y","y").setProperty("z","z").setProperty("sizeX","%_model._method_for_forceMagnetic_sizeX()%").setProperty("sizeY","%_model._method_for_forceMagnetic_sizeY()%").setProperty("sizeZ","%_model._method_for_forceMagnetic_sizeZ()%").setProperty("visible","showForce").setProperty("lineColor","BLUE").setProperty("fillColor","BLUE").setProperty("lineWidth","2").getObject();
    // The help frame's visibility is bound to helpFlag. Closing it calls a model method instead of
    // relying only on the window's own close.
    helpBox = (java.awt.Component) addElement(
                 new org.colos.ejs.library.control.swing.ControlFrame(),"helpBox").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("waitForReset","true").setProperty("title",_simulation.translateString("View.helpBox.title","Help")).setProperty("layout","grid:0,1,0,0").setProperty("visible","helpFlag").setProperty("onClosing","_model._method_for_helpBox_onClosing()").setProperty("location","0,0").setProperty("size",_simulation.translateString("View.helpBox.size","\"785,210\"")).getObject();
    // The help text lines are labels stacked in the help frame. Each one is looked up through
    // translateString under its own View key.
    line0Text = (javax.swing.JLabel) addElement(
                 new org.colos.ejs.library.control.swing.ControlLabel(),"line0Text").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","helpBox").setProperty("text",_simulation.translateString("View.line0Text.text","\"Click and drag in the window to change the view angle.\"")).setProperty("font","Dialog,BOLD,16").getObject();
    line1Text = (javax.swing.JLabel) addElement(
                 new org.colos.ejs.library.control.swing.ControlLabel(),"line1Text").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","helpBox").setProperty("text",_simulation.translateString("View.line1Text.text","\"Use the sliders, in the menu at the right, to set the values of various parameters.\"")).setProperty("font","Dialog,BOLD,16").getObject();
    line2Text = (javax.swing.JLabel) addElement(
                 new org.colos.ejs.library.control.swing.ControlLabel(),"line2Text").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","helpBox").setProperty("text",_simulation.translateString("View.line2Text.text","\"Red indicates a positive charge, while blue indicates a negative charge.\"")).setProperty("font","Dialog,BOLD,16").getObject();
    line2aText = (javax.swing.JLabel) addElement(
                 new org.colos.ejs.library.control.swing.ControlLabel(),"line2aText").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","helpBox").setProperty("text",_simulation.translateString("View.line2aText.text","\"The black arrow attached to the charged particle is the velocity.\"")).setProperty("font","Dialog,BOLD,16").getObject();
    line3Text = (javax.swing.JLabel) addElement(
                 new org.colos.ejs.library.control.swing.ControlLabel(),"line3Text").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","helpBox").setProperty("text",_simulation.translateString("View.line3Text.text","\"The electric force is shown as a purple arrow, and the magnetic force is shown as a blue arrow.\"")).setProperty("font","Dialog,BOLD,16").getObject();
    line4Text = (javax.swing.JLabel) addElement(
                 new org.colos.ejs.library.control.swing.ControlLabel(),"line4Text").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","helpBox").setProperty("text",_simulation.translateString("View.line4Text.text","\"You can reset the simulation at any time using the Reset Simulation button.\"")).setProperty("font","Dialog,BOLD,16").getObject();
  }

  /**
   * Resets the simulation (called automatically by Simulation)
   */
  @Override
  public void reset() {
    // Reset reapplies only the fixed properties set in createControl. Properties bound to
    // variables, parents, positions and actions are not set again here, so they keep the bindings
    // made at creation.
    getElement("MainWindow").setProperty("title",_simulation.translateString("View.MainWindow.title","\"A charge in electric and magnetic fields\"")).setProperty("visible","true");
    getElement("RightPanel");
    getElement("ButtonsPanel").setProperty("size",_simulation.translateString("View.ButtonsPanel.size","\"220,480\""));
    getElement("Force").setProperty("selected","true").setProperty("text",_simulation.translateString("View.Force.text","\"show Force\""));
    getElement("Charge").setProperty("minimum","-3.0").setProperty("maximum","3.0").setProperty("format",_simulation.translateString("View.Charge.format","\"Charge = 0\"")).setProperty("orientation","HORIZONTAL").setProperty("ticks","7").setProperty("closest","true");
    getElement("vxinit").setProperty("minimum","-1.0").setProperty("maximum","1.0").setProperty("format",_simulation.translateString("View.vxinit.format","\"x-component of initial velocity = 0.#\"")).setProperty("orientation","HORIZONTAL").setProperty("ticks","21").setProperty("closest","true");
    getElement("vyinit").setProperty("minimum","-1.0").setProperty("maximum","1.0").setProperty("format",_simulation.translateString("View.vyinit.format","\"y-component of initial velocity = 0.#\"")).setProperty("orientation","HORIZONTAL").setProperty("ticks","21").setProperty("closest","true");
    getElement("ElectricX").setProperty("minimum","-5.0").setProperty("maximum","5.0").setProperty("format",_simulation.translateString("View.ElectricX.format","\"x-component of electric field = 0.#\"")).setProperty("orientation","HORIZONTAL").setProperty("ticks","51").setProperty("closest","true");
    getElement("ElectricY").setProperty("minimum","-5.0").setProperty("maximum","5.0").setProperty("format",_simulation.translateString("View.ElectricY.format","\"y-component of electric field = 0.#\"")).setProperty("orientation","HORIZONTAL").setProperty("ticks","51").setProperty("closest","true");
    getElement("Mass").setProperty("minimum","0.1").setProperty("maximum","5.0").setProperty("format",_simulation.translateString("View.Mass.format","\"Mass = 0.#\"")).setProperty("orientation","HORIZONTAL").setProperty("ticks","50").setProperty("closest","true");
    getElement("MagneticX").setProperty("minimum","-5.0").setProperty("maximum","5.0").setProperty("format",_simulation.translateString("View.MagneticX.format","\"x-component of magnetic field = 0.#\"")).setProperty("orientation","HORIZONTAL").setProperty("ticks","51").setProperty("closest","true");
    getElement("MagneticZ").setProperty("minimum","-5.0").setProperty("maximum","5.0").setProperty("format",_simulation.translateString("View.MagneticZ.format","\"z-component of magnetic field = 0.#\"")).setProperty("orientation","HORIZONTAL").setProperty("ticks","51").setProperty("closest","true");
    getElement("playpause").setProperty("font","Dialog,BOLD,16").setProperty("textOn",_simulation.translateString("View.playpause.textOn","\"Play\"")).setProperty("foreground","BLUE").setProperty("background","ORANGE").setProperty("textOff",_simulation.translateString("View.playpause.textOff","\"Pause\"")).setProperty("foregroundOff","BLUE").setProperty("backgroundOff","ORANGE");
    getElement("step").setProperty("text",_simulation.translateString("View.step.text","\"Step Forward\"")).setProperty("background","ORANGE").setProperty("foreground","BLUE").setProperty("font","Dialog,BOLD,16");
    getElement("restart").setProperty("text",_simulation.translateString("View.restart.text","\"Restart\"")).setProperty("background","ORANGE").setProperty("foreground","BLUE").setProperty("font","Dialog,BOLD,16");
    getElement("zoom").setProperty("text",_simulation.translateString("View.zoom.text","\"Zoom out\"")).setProperty("background","ORANGE").setProperty("foreground","BLUE").setProperty("font","Dialog,BOLD,16");
    getElement("zoomin").setProperty("text",_simulation.translateString("View.zoomin.text","\"Zoom in\"")).setProperty("background","ORANGE").setProperty("foreground","BLUE").setProperty("font","Dialog,BOLD,16");
    getElement("reset").setProperty("text",_simulation.translateString("View.reset.text","Reset Simulation")).setProperty("background","BLACK").setProperty("foreground","RED").setProperty("font","Dialog,BOLD,16");
    // The instructions button gets only its colours and font back. Its text stays bound to
    // helpLabel.
    getElement("instructions").setProperty("background","BLUE").setProperty("foreground","YELLOW").setProperty("font","Dialog,BOLD,16");
    getElement("drawingPanel3D");
    // Among the drawing elements, only fixed sizes, colours, line widths and enabledPosition are
    // reapplied. Their x, y, z inputs, arrow size expressions and visibility bindings are left as
    // they were.
    getElement("trail3D").setProperty("lineWidth","2");
    getElement("charge").setProperty("sizeX","0.05").setProperty("sizeY","0.05").setProperty("sizeZ","0.05").setProperty("enabledPosition","false");
    getElement("velocity").setProperty("lineColor","DARKGRAY").setProperty("fillColor","DARKGRAY").setProperty("lineWidth","2");
    getElement("forceElectric").setProperty("lineColor","MAGENTA").setProperty("fillColor","MAGENTA").setProperty("lineWidth","2");
    getElement("forceMagnetic").setProperty("lineColor","BLUE").setProperty("fillColor","BLUE").setProperty("lineWidth","2");
    // Only the help frame's title is reapplied. Its size, location and helpFlag-bound visibility
    // are not set again.
    getElement("helpBox").setProperty("title",_simulation.translateString("View.helpBox.title","Help"));
    getElement("line0Text").setProperty("text",_simulation.translateString("View.line0Text.text","\"Click and drag in the window to change the view angle.\"")).setProperty("font","Dialog,BOLD,16");
    getElement("line1Text").setProperty("text",_simulation.translateString("View.line1Text.text","\"Use the sliders, in the menu at the right, to set the values of various parameters.\"")).setProperty("font","Dialog,BOLD,16");
    getElement("line2Text").setProperty("text",_simulation.translateString("View.line2Text.text","\"Red indicates a positive charge, while blue indicates a negative charge.\"")).setProperty("font","Dialog,BOLD,16");
    getElement("line2aText").setProperty("text",_simulation.translateString("View.line2aText.text","\"The black arrow attached to the charged particle is the velocity.\"")).setProperty("font","Dialog,BOLD,16");
    getElement("line3Text").setProperty("text",_simulation.translateString("View.line3Text.text","\"The electric force is shown as a purple arrow, and the magnetic force is shown as a blue arrow.\"")).setProperty("font","Dialog,BOLD,16");
    getElement("line4Text").setProperty("text",_simulation.translateString("View.line4Text.text","\"You can reset the simulation at any time using the Reset Simulation button.\"")).setProperty("font","Dialog,BOLD,16");
    // Every blocking flag is set back to true before the superclass reset runs, so the following
    // propagation writes every model variable out again.
    __x_canBeChanged__ = true;
    __y_canBeChanged__ = true;
    __z_canBeChanged__ = true;
    __vx_canBeChanged__ = true;
    __vxinit_canBeChanged__ = true;
    __vy_canBeChanged__ = true;
    __vyinit_canBeChanged__ = true;
    __vz_canBeChanged__ = true;
    __m_canBeChanged__ = true;
    __q_canBeChanged__ = true;
    __Ex_canBeChanged__ = true;
    __Ey_canBeChanged__ = true;
    __Ez_canBeChanged__ = true;
    __Bx_canBeChanged__ = true;
    __By_canBeChanged__ = true;
    __Bz_canBeChanged__ = true;
    __windowMax_canBeChanged__ = true;
    __helpLabel_canBeChanged__ = true;
    __helpFlag_canBeChanged__ = true;
    __showForce_canBeChanged__ = true;
    __t_canBeChanged__ = true;
    __dt_canBeChanged__ = true;
    __redness_canBeChanged__ = true;
    __greenness_canBeChanged__ = true;
    __blueness_canBeChanged__ = true;
    __colorball_canBeChanged__ = true;
    // The superclass reset runs last, after the element properties and the flags have been
    // restored.
    super.reset();
  }


}
