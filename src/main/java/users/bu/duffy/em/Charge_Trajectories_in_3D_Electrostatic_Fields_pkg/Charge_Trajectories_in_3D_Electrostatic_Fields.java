package users.bu.duffy.em.Charge_Trajectories_in_3D_Electrostatic_Fields_pkg;

import java.awt.Color;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

import javax.swing.JOptionPane;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlWindow;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorResourceUtil;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.ode_solvers.EjsS_ODE;
import org.opensourcephysics.numerics.ode_solvers.InterpolatorEventSolver;
import org.opensourcephysics.numerics.ode_solvers.SolverEngine;
import org.opensourcephysics.numerics.ode_solvers.rk.EulerRichardson;
import org.opensourcephysics.numerics.ode_solvers.symplectic.VelocityVerletSavvy;
import org.opensourcephysics.tools.ResourceLoader;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

/**
 * A class to create, compile and run the simulation/model 
 */
public class Charge_Trajectories_in_3D_Electrostatic_Fields extends Model {

   /**
    * The simulation
    */
   public Charge_Trajectories_in_3D_Electrostatic_FieldsSimulation _simulation = null;
   
   /**
    * The view
    */
   public Charge_Trajectories_in_3D_Electrostatic_FieldsView _view=null;

	 /**
    * The model
    */
   public Charge_Trajectories_in_3D_Electrostatic_Fields _model = this;

  // -------------------------------------------------------------------
  // HTML pages info
  // -------------------------------------------------------------------

  private static Map<String,Set<HtmlPageInfo>> __htmlPagesMap = new HashMap<String,Set<HtmlPageInfo>>();

  static public void _addHtmlPageInfo(String key, String locale, String title, String page) {
    Set<HtmlPageInfo> pages = __htmlPagesMap.get(key);
    if(pages == null) { 
      pages = new HashSet<HtmlPageInfo>();
      __htmlPagesMap.put(key,pages);
    }
    // An unrecognized locale adds nothing, but the empty set for the key has already been created.
    LocaleItem localeItem = LocaleItem.getLocaleItem(locale);
    if(localeItem != null)  pages.add(new HtmlPageInfo(localeItem,title,page));
  }

  static public HtmlPageInfo _getHtmlPageClassInfo(String key, LocaleItem preferableLocale) {
    Set<HtmlPageInfo> pages = __htmlPagesMap.get(key);
    if(pages == null) return null;
    HtmlPageInfo htmlPage = null;
    for(HtmlPageInfo pageInfo : pages) {
      // This is the fallback when no preferred locale matches. If several entries are default
      // items, the last one iterated from the HashSet wins.
      if(pageInfo.getLocaleItem().isDefaultItem()) htmlPage = pageInfo;  // In case the preferable is not found
      // An exact locale match returns immediately. With no match and no default the result is
      // null.
      if(pageInfo.getLocaleItem().equals(preferableLocale)) return pageInfo;
    }
    return htmlPage;
  }
  
  @Override
  public HtmlPageInfo _getHtmlPageInfo(String key, LocaleItem preferableLocale) {
    return _getHtmlPageClassInfo(key, preferableLocale);
  }


  // -------------------------------------------------------------------
   /* --- Generic Implementation --- */
   
	/**
	 * Get the fully qualified name of the EJS model file
	 */
	public static String _getEjsModel() {
			return "/users/bu/duffy/em/Charge_Trajectories_in_3D_Electrostatic_Fields.xml";
	}
	
	/**
	 * Get the directory containing the EJS model
	 */
	public static String _getModelDirectory() {
		return "users/bu/duffy/em/";
	}
		
	/**
	 * Get the applet dimension
	 */
	public static java.awt.Dimension _getEjsAppletDimension() {
		return new java.awt.Dimension( 710 ,  536 );
	}
	
	/**
	 * Get the list of resources to be preloaded
	 */
	public static java.util.Set<String> _getEjsResources() {
		return new java.util.HashSet<String>();
	}
					
	/**
	 * Common initialization for the standalone and embedded modes
	 */
  static public boolean _common_initialization(String[] arg) {
      String lnf = null;
      boolean deco = true;
      if (arg != null) {
      	for (int i=0; i<arg.length; i++) {
              if (arg[i].equals("-_lookAndFeel")) {
                  // This consumes the following argument as the look-and-feel name.
                  lnf = arg[++i];
              } else if (arg[i].equals("-_decorateWindows")) {
                  deco = true;
              }	else if (arg[i].equals("-_doNotDecorateWindows")) {
                  deco = false;
              }
        }
      }
      // The decoration flags take effect only together with a look-and-feel, and the last
      // decoration flag given wins.
      if(lnf != null)	OSPRuntime.setLookAndFeel(deco,lnf);

			// Add the Ejs model directory to the resource path
			ResourceLoader.addSearchPath(_getModelDirectory());

 			// Enable launcher mode if requested
 			boolean isJarred = false;
 			try {
 	        if("true".equals(System.getProperty("org.osp.launcher"))) {
 	        	OSPRuntime.setLauncherMode(true);
 	        }
 	    } catch (Exception ex) { }			
 			
			// Determine whether the library path was defined in the ejs_model jar file
 			try {
        if(System.getProperty("osp_ejs") != null) {
       		isJarred = true;		
        	Simulation.setPathToLibrary("/Users/sampleuser/Documents/Example College/Work Study/Fall 2013/EJS_5.0 beta/bin/config/");
       	}
      } catch (Exception ex) { isJarred = false; }
      
 			// Determine if and in what screen to display
 			try {
 				// A missing or non-numeric "screen" property is ignored and the default screen is
 				// kept.
 				EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen")));
 			} catch(Exception ex) { }
      // Ensure the library path to be the current one
      if(!isJarred) Simulation.setPathToLibrary("/Users/sampleuser/Documents/Example College/Work Study/Fall 2013/EJS_5.0 beta/bin/config/");
      
      
        _addHtmlPageInfo("Charge in Fields","_default_","Charge in Fields","./Charge_Trajectories_in_3D_Electrostatic_Fields_Intro_1.html");
        _addHtmlPageInfo("Activities","_default_","Activities","./Charge_Trajectories_in_3D_Electrostatic_Fields_Intro_2.html");
        
 			return true;
 	}
 	 
  /**
   * Main operating mode
   * @param arg String[]
   */
  static public void main(String[] arg) {
      // When initialization fails, launcher mode returns without exiting the shared JVM.
      if(!_common_initialization(arg)) if(OSPRuntime.isLauncherMode()) return; else System.exit(-1);
      new Charge_Trajectories_in_3D_Electrostatic_Fields(arg);
  }
	                         
  /**
   * Embedded mode
   * @param arg String[]
   * @param mainFrame the enclosing frame
   */
  static public javax.swing.JComponent getModelPane(String[] arg, javax.swing.JFrame mainFrame) {
      if(!_common_initialization(arg)) return null;
      // The model is built inside the given frame with no applet URL or applet.
      Charge_Trajectories_in_3D_Electrostatic_Fields _instance = new Charge_Trajectories_in_3D_Electrostatic_Fields("MainWindow", mainFrame ,null,null,arg, true);
      return (javax.swing.JComponent) _instance._getView().getComponent("MainWindow");
  }

  /**
   * This is the constructor
   */
  public Charge_Trajectories_in_3D_Electrostatic_Fields() { 
     this(null,null,null,null,null,false); 
  }

  /**
   * This is for a standalone instance
   * @param arg
   */
  public Charge_Trajectories_in_3D_Electrostatic_Fields(String[] arg) {
     this(null,null,null,null,arg,true); 
  }

  /**
   * Full constructor
   * @param mainWindowContainer
   * @param _mainWindow
   * @param appletURL
   * @param _applet applet reference
   * @param arg
   * @param exitOnWindowsClose
   */
 public Charge_Trajectories_in_3D_Electrostatic_Fields(String mainWindowContainer, java.awt.Frame _mainWindow, java.net.URL appletURL, LauncherApplet _applet, String[] arg, boolean exitOnWindowsClose) {
      // Keep the control windows hidden while the simulation is built
			ControlWindow.setKeepHidden(true);
      // These are stored before the simulation is built, since its construction may read them.
      __theArguments = arg;
      __theApplet = _applet;
	 	  java.text.NumberFormat _nf = java.text.NumberFormat.getInstance();
		  if (_nf instanceof java.text.DecimalFormat) {
      	java.text.DecimalFormatSymbols _dfs = ((java.text.DecimalFormat) _nf).getDecimalFormatSymbols();
        if (_dfs.getDecimalSeparator() != '.') java.util.Locale.setDefault(java.util.Locale.Category.FORMAT, java.util.Locale.ROOT);
      }
      _simulation = new Charge_Trajectories_in_3D_Electrostatic_FieldsSimulation(this,mainWindowContainer,_mainWindow,appletURL,exitOnWindowsClose);
      _simulation.processArguments(arg);
			// Control windows become visible only once the simulation and its arguments are fully
			// set up.
			ControlWindow.setKeepHidden(false);
  }
  
 // ---------------------------------------------------------------------------
 // Overriden methods
 //  ---------------------------------------------------------------------------
 

	/**
	 * Gets the ejs model file name (Overriden)
	 * @return String
	 */
	 public String _getClassEjsModel() {
		return _getEjsModel();
	 }
	/**
	 * Gets the Ejs resources that should be preloaded (Overriden)
	 * @return Set of resource names
	 */
	 public java.util.Set<String> _getClassEjsResources() {
		return _getEjsResources();
	 }

	 /**
	 * Get the directory containing the EJS model
	 */
	public String _getClassModelDirectory() {
		return _getModelDirectory();
	}
	
	/**
	 * Gets a reference to the view created for this model (Overriden)
	 * @return View
	 */
	 public View _getView() {
		return _view;
	 }
	
	/**
	 * Gets a reference to the simulation launcher (Overriden)
	 * @return Simulation
	 */
	 public Simulation _getSimulation() {
		return _simulation;
	 }

	 /**
	 * Return the preferred step relation
	 */
	 public int _getPreferredStepsPerDisplay() { return 1; }
	
 // ---------------------------------------------------------------------------
 // Overriden methods
 //  ---------------------------------------------------------------------------

	/**
	 * Model Reset (Overriden)
	 */
	public void _resetModel() {		
		_isEnabled_initialization1 = true;
		_isEnabled_evolution1 = true;
		_isEnabled_constraints1 = true;
  x = 0;
  y = 0;
  z = 0;
  vx = 1;
  vxinit = 1;
  vy = 0;
  vyinit = 0;
  vz = 0;
  m = 1;
  q = 1;
  Ex = 0;
  Ey = 0;
  Ez = 0;
  Bx = 0;
  By = 0;
  Bz = 0;
  windowMax = 1;
  helpLabel = "Show Help";
  helpFlag = false;
  showForce = true;
  t = 0;
  dt = 0.01;
  redness = 250;
  greenness = 250;
  blueness = 250;
  // The ODE is rebuilt after the variables are reset so its first state push sees these values.
  // The defaults above duplicate the field initializers and both must be kept in step.
  _ODEi_evolution1 = new _ODE_evolution1();
	}
	
	public void _initializeSolvers() {
		for(EjsS_ODE _ode : _privateOdesList.values()) {
			_ode.initializeSolver();
		}	
	}
	
	/*
	 * Model initialization (Overriden)
	 * See _initialization1() custom method
	 */
	public void _initializeModel() {
				
	
		__shouldBreak = false;
		if(_isEnabled_initialization1) _initialization1();
		if(__shouldBreak) return;
		
		// Solvers are initialized only after custom initialization, and are skipped if that code
		// sets __shouldBreak.
		_initializeSolvers();
	}
	
	/*
	 * Solver resets (Overriden)
	 */
	public void _automaticResetSolvers () {
		_ODEi_evolution1.automaticResetSolver();
	} 
	public void _resetSolvers () { 
		_ODEi_evolution1.resetSolver();
	} 

	/*
	 * Model evolution (Overriden)
	 * Steps the ODE of the evolution page
	 */
	public void _stepModel() {

		__shouldBreak = false;
		if(_isEnabled_evolution1) _ODEi_evolution1.step();
		if(__shouldBreak) return;
			
		}

	/*
	 * Model what to do after the evolution (Overriden)
	 * See _constraints1() custom method
	 */
	public void _updateModel() {

		__shouldBreak = false;
		if(_isEnabled_constraints1) _constraints1();
		if(__shouldBreak) return;
		
	}

	/**
	 * Free the memory
	 */
	public void _freeMemory() {
		// The simulation is ended before the solver is dropped so that no further step uses it.
		getSimulation().setEnded();
		_ODEi_evolution1 = null;
		System.gc();	
	}

 // ---------------------------------------------------------------------------
 // Accessing ODE solvers
 //  ---------------------------------------------------------------------------

	protected Hashtable<String, EjsS_ODE> _privateOdesList = new Hashtable<String,EjsS_ODE>();
	/**
	 * Gets a ODE solver 
	 */
	public EjsS_ODE _getODE(String _name) {
		try { 
			// Hashtable rejects a null key by throwing, so a null name returns null here instead.
			return _privateOdesList.get(_name); 
		} catch(Exception ex) { 
			return null; 
		}
	}

	/**
	 * Gets the event solver for ODE solvers
	 */
	public InterpolatorEventSolver _getEventSolver(String _name) {		
		try { 
			// A missing name gives a null entry, and the resulting exception is turned into a null
			// result.
			return _privateOdesList.get(_name).getEventSolver(); 
		} catch(Exception ex) {
			return null; 
		}
	}


	/**
	 * Sets a new solver class to a solver
	 */
	public void _setSolverClass(String _name, Class<?> _class) {		
		try { 
			// A missing ODE name surfaces as an exception on the null entry and is reported as a
			// missing ODE.
			_privateOdesList.get(_name).setSolverClass(_class);
		} catch(Exception ex) {
			System.err.println("There is no ODE with this name "+_name); 
		}
	}
	
	/**
	 * Sets a new solver class to a solver
	 */
	public String _setSolverClass(String _name, String _solverName) {		
		// The null check matters because the inner setSolverClass calls trim() on the name.
		if(_solverName == null) { System.err.println("Null solver class name!"); return null; }
		try { 
			return _privateOdesList.get(_name).setSolverClass(_solverName); 
		} catch(Exception ex) {
			System.err.println("There is no ODE with this name "+_name); 
		}
		return null;
	}

 // ---------------------------------------------------------------------------
 // Model Variables
 //  ---------------------------------------------------------------------------

public double x=0; /* Particle's x coodinate */
public double y=0; /* Particle's y coordinate */
public double z=0; /* Particle's Z coordinate */
public double vx=1; /* Particle's velocity in the x direction */
public double vxinit=1; /* Particle's initial velocity in the x direction */
public double vy=0; /* Particle's velocity in the y direction */
public double vyinit=0; /* Particle's initial velocity in the y direction */
public double vz=0; /* Particle's velocity in the z direction */
public double m=1; /* Particle's mass */
public double q=1; /* Particle's charge */
public double Ex=0; /* Electric field's x component */
public double Ey=0; /* Electric field's y component */
public double Ez=0; /* Electric field's z component */
public double Bx=0; /* Magnetic field's x component */
public double By=0; /* Magnetic field's y component */
public double Bz=0; /* Magnetic field's z component */
public double windowMax=1; /* Maximum window dimension */
public String helpLabel="Show Help"; /* Instructions */
public boolean helpFlag=false; /* Instructions boolean */
public boolean showForce=true; /* Show force arrows */
public double t=0; /* Time */
public double dt=0.01; /* Time Step */
public int redness=250; /* Level of red */
public int greenness=250; /* Level of green */
public int blueness=250; /* Level of blue */
public Object colorball=null; // Color of particle 

 // ---------------------------------------------------------------------------
 // Implementing ODE Interfaces 
 //  ---------------------------------------------------------------------------
 

    /* 
     * FOR ODE evolution1
     */
	
 	private class _ODE_evolution1 implements EjsS_ODE, VelocityVerletSavvy {
		
		private SolverEngine __solver=null;
		private InterpolatorEventSolver __eventSolver = null;
		private Class<?> __solverClass = null;
		private double[] __state = null;
		private boolean __ignoreErrors = false;
		private boolean __mustInitialize=true, __isEnabled=true, __mustUserReinitialize=false, __mustReinitialize=true;
 		
         
		/**
		 * Constructor for the ODE _ODE_evolution1
		 */
		_ODE_evolution1() {
			__solverClass = EulerRichardson.class;
			__instantiateSolver();
			// Registering under "Evol Page", the same name _setPageEnabled uses, means each new
			// instance replaces the previous entry in _privateOdesList.
			_privateOdesList.put("Evol Page", this);
		}	
		
		/**
		 * Get the event solver exhibiting the interpolation capacities
		 * @return the interpolator solver
		 */
		public InterpolatorEventSolver getEventSolver() { return __eventSolver; }

		/**
		 * Sets a new solver class
		 * @param _class the solver class
		 */
		public void setSolverClass(Class<?> _class) {
			__solverClass = _class;
			__instantiateSolver();
		}
		
		/**
		 * Sets a new solver class with a name
		 * @param _name the solver name
		 */
		public String setSolverClass(String _name) {
			String _class = "org.opensourcephysics.numerics.ode_solvers.";
			String _cname = _name.trim().toLowerCase();
			if(_cname.indexOf("euler") >= 0) {
				if(_cname.indexOf("rich") >= 0) _class += "rk.EulerRichardson";
				else                            _class += "rk.Euler";
			}
			else if(_cname.indexOf("verlet") >= 0)    _class += "symplectic.VelocityVerlet";
			else if(_cname.indexOf("runge") >= 0)     _class += "rk.RK4";
			else if(_cname.indexOf("rk4") >= 0)       _class += "rk.RK4";
			else if(_cname.indexOf("boga") >= 0)      _class += "rk.BogackiShampine23";
			else if(_cname.indexOf("cash") >= 0)      _class += "rk.CashKarp45";
			else if(_cname.indexOf("fehl") >= 0)  {
				if(_cname.indexOf("7") >= 0)              _class += "rk.Fehlberg78";
				else                                      _class += "rk.Fehlberg8";
			}
			else if(_cname.indexOf("dorm") >= 0 || 
					_cname.indexOf("dopri") >= 0)  {
				if(_cname.indexOf("8") >= 0)              _class += "rk.Dopri853";
				else                                      _class += "rk.Dopri5";
			}
			else if(_cname.indexOf("radau") >= 0)     _class += "rk.Radau5";
			else {
				System.err.println("There is no solver with this name " + _cname); 
				return null;
			}
			// If the class cannot be loaded, the trace is printed but the name is still returned.
			try { setSolverClass(Class.forName(_class)); } catch(Exception e) { e.printStackTrace(); }
			return _class;
		}
		
		private void __instantiateSolver() {
			// The fresh array is all zeros, so the push below flags a reinitialize whenever any
			// field is nonzero.
			__state = new double[7];
			__pushState();
			try { 
				// The solver needs a public no-arg constructor. On failure the trace is printed
				// and __solver keeps its previous value, possibly null.
				__solver = (SolverEngine) __solverClass.getDeclaredConstructor().newInstance();
			} catch(Exception e) { e.printStackTrace(); }
			__eventSolver = new InterpolatorEventSolver(__solver, this);		  	
			__mustInitialize = true;
		}
		
		public void setEnabled(boolean enabled) { __isEnabled = enabled; }
		
		public double getIndependentVariableValue() { return __eventSolver.getIndependentVariableValue(); }
		public double getInternalStepSize() { return __eventSolver.getInternalStepSize(); }
		/**
		 * This returns false because the magnetic term makes acceleration depend on velocity, so
		 * velocity-Verlet style solvers cannot assume the two are separable.
		 */
		public boolean isAccelerationIndependentOfVelocity() { return false; }
		
		/**
		 * The push comes first so the solver starts from the current fields. All events are
		 * removed, and exceptions are disabled so failures are reported through getErrorCode and
		 * __errorAction.
		 */
		public void initializeSolver() {
			__pushState();
			__eventSolver.initialize(dt);
			__eventSolver.setBestInterpolation(false);
			__eventSolver.setMaximumInternalSteps(10000);
			__eventSolver.removeAllEvents(); 
			__eventSolver.setEstimateFirstStep(false); 
			__eventSolver.setEnableExceptions(false);
			__eventSolver.setTolerances(.001, .001);
			__mustReinitialize = true;
			__mustInitialize = false;
		}
		
		/**
		 * This copies the model fields into the solver state in getRate order. Any field that
		 * differs from the stored value flags a reinitialize, so edits made outside the solver
		 * (begin(), sliders) restart integration from the new values on the next step.
		 */
		private void __pushState() {
			int i=0;
			if(__state[i] != x) __mustReinitialize = true; 
			__state[i++] = x;
			if(__state[i] != y) __mustReinitialize = true; 
			__state[i++] = y;
			if(__state[i] != z) __mustReinitialize = true; 
			__state[i++] = z;
			if(__state[i] != vx) __mustReinitialize = true; 
			__state[i++] = vx;
			if(__state[i] != vy) __mustReinitialize = true; 
			__state[i++] = vy;
			if(__state[i] != vz) __mustReinitialize = true; 
			__state[i++] = vz;
			if(__state[i] != t) __mustReinitialize = true; 
			__state[i++] = t;
		}
		
		public void resetSolver() { __mustUserReinitialize = true; }
		public void automaticResetSolver() { __mustReinitialize = true; }
		
		/**
		 * YES suppresses all later error dialogs for this ODE, CANCEL pauses the simulation, and
		 * NO just continues. Every path except an earlier ignore forces a reinitialize on the next
		 * step.
		 */
		private void __errorAction() {
			if(__ignoreErrors) return;
			System.err.println(__eventSolver.getErrorMessage());
			int option = JOptionPane.showConfirmDialog(_view.getComponent(_simulation.getMainWindow()), 
					Simulation.getEjsString("ODEError.Continue"), Simulation.getEjsString("Error"), JOptionPane.YES_NO_CANCEL_OPTION);
			if(option == JOptionPane.YES_OPTION) __ignoreErrors = true;
			else if(option == JOptionPane.CANCEL_OPTION) _pause();
			__mustReinitialize = true;
		}

		public double step() { return __privateStep(false); }
		
		public double solverStep() { return __privateStep(true); }
		
		/**
		 * Step size, internal step and tolerances are set again on every call because dt may
		 * change between steps. A dt of 0 returns before anything is pushed or advanced.
		 */
		private double __privateStep(boolean solverStep) {
			if(!__isEnabled) return 0;
			if(dt == 0.0) return 0.0;
			if(__mustInitialize) initializeSolver();
			__eventSolver.setStepSize(dt);
			__eventSolver.setInternalStepSize(dt);
			__eventSolver.setMaximumInternalSteps(10000);
			__eventSolver.setTolerances(.001, .001);
			__pushState();

			// A user reinitialize takes precedence and clears both flags. An automatic
			// reinitialize is done only when no user request is pending.
			if(__mustUserReinitialize) { 
				__eventSolver.userReinitialize(); 
				__mustUserReinitialize = __mustReinitialize = false; 
				if(__eventSolver.getErrorCode() != InterpolatorEventSolver.ERROR.NO_ERROR) __errorAction();
			}
			else if(__mustReinitialize) { 
				__eventSolver.reinitialize(); 
				__mustReinitialize = false; 
				if(__eventSolver.getErrorCode() != InterpolatorEventSolver.ERROR.NO_ERROR) __errorAction();
			}

			// The solver works on __state in place, so the fields are read back from it afterward,
			// in the same order used by __pushState.
			double time = solverStep ? __eventSolver.maxStep() : __eventSolver.step();
			int i=0;
			x = __state[i++];
			y = __state[i++];
			z = __state[i++];
			vx = __state[i++];
			vy = __state[i++];
			vz = __state[i++];
			t= __state[i++];
			if(__eventSolver.getErrorCode() != InterpolatorEventSolver.ERROR.NO_ERROR) __errorAction();
			return time;			
		}
		
		public double[] getState() { return __state; }
		
		/**
		 * State layout is x, y, z, vx, vy, vz, t; this order must match __pushState and the
		 * copy-back in __privateStep. Position rates are the velocities, velocity rates are the
		 * Lorentz acceleration q(E + v×B)/m, and t advances at rate 1. For example, with q=1, m=1,
		 * vx=1, Bz=1 and no E, the y acceleration is -1.
		 */
		public void getRate(double[] _state, double[] _rate) {
			int i=-1;
			double vx=_state[3];
			double vy=_state[4];
			double vz=_state[5];
			i++; _rate[i]=vx;
			i++; _rate[i]=vy;
			i++; _rate[i]=vz;
			// These cross-product terms must stay identical to the ones in
			// _method_for_forceMagnetic_size*, or the drawn force will disagree with the
			// motion.
			i++; _rate[i]=((q*(Ex+(vy*Bz-vz*By)))/m);
			i++; _rate[i]=((q*(Ey+(vz*Bx-vx*Bz)))/m);
			i++; _rate[i]=((q*(Ez+(vx*By-vy*Bx)))/m);
			i++; _rate[i]=1;
		}
	}


 // ---------------------------------------------------------------------------
 // Methods for Global Actions (Overriden)
 //  ---------------------------------------------------------------------------
 
 	/*
	 * These boolean variables tell whether the code of the different custom
	 * methods and groups of variables and control elements must be run or not
	 * They are controlled by the action _setPageEnabled()
	 */
	private boolean _isEnabled_initialization1=true;	
	private boolean _isEnabled_evolution1=true;	
	private boolean _isEnabled_constraints1=true;	
	private _ODE_evolution1 _ODEi_evolution1;

public void _setPageEnabled(String _page, boolean _enable) {
	boolean _found=false;
	/**
	* Initialization
	*/
	if("Init Page".equals(_page)) { 
		_found = true;
		_isEnabled_initialization1 = _enable;
	
	}
	/**
	* Evolution
	*/
	if("Evol Page".equals(_page)) { 
		_found = true;
		_isEnabled_evolution1 = _enable;
		// Toggling the evolution page forces a reinitialize, so stepping resumes from the current
		// field values.
		_automaticResetSolvers();
	
	}
	/**
	* Physics
	*/
	if("Cons Page".equals(_page)) { 
		_found = true;
		_isEnabled_constraints1 = _enable;
	
	}
	// Page names must match exactly; an unknown name only prints a warning.
	if(!_found) System.out.println("_setPageEnabled() warning. Page not found: " + _page);
}


 	/**
	 * Custom initialization (empty)
	 */
	 public void _initialization1() {
}
	

 // ---------------------------------------------------------------------------
 // Custom Methods Ejs Actions
 //  ---------------------------------------------------------------------------	
 	
/**
	 * Sets the particle color from the sign of its charge
	 */
	 public void _constraints1() {
{if(q>0){
  // This runs after every step and colours by the sign of q: positive is red, negative is blue,
  // and zero is green.
  redness = 250;
  greenness = 0;
  blueness = 0;
  colorball = new Color(redness,greenness,blueness);
  }else if(q<0){
  redness = 0;
  greenness = 0;
  blueness = 250;
  colorball = new Color(redness,greenness,blueness);
  }else{
  redness = 0;
  greenness = 250;
  blueness = 0; 
  colorball = new Color(redness,greenness,blueness);
  }}
}
	

 // ---------------------------------------------------------------------------
 // Custom Methods Ejs Actions
 //  ---------------------------------------------------------------------------

	 /**
	  * Puts the particle back at the origin with its initial velocity
	  */
 public void begin(){
// These assignments differ from the solver's stored state, so __pushState triggers a reinitialize
// on the next step. vz is always restarted at 0.
x=0;
y=0;
z=0;
vx=vxinit;
vy=vyinit;
vz=0;
t=0;
// Traces are cleared so the new run is not drawn over the old path.
_view.resetTraces();
}
	  
	 /**
	  * Obtained from Button "playpause"
	  */
 public void _method_for_playpause_actionOn() {
_play();
}

	 /**
	  * Obtained from Button "playpause"
	  */
 public void _method_for_playpause_actionOff() {
_pause();
}

	 /**
	  * Obtained from Button "step"
	  */
 public void _method_for_step_action() {
_step();
}

	 /**
	  * Obtained from Button "restart"
	  */
 public void _method_for_restart_action() {
begin();
}

	 /**
	  * Obtained from Button "zoom"
	  */
 public void _method_for_zoom_action() {
// This widens the cube by a factor of 1.2, for example from 1 to 1.2. The axes run from -windowMax
// to windowMax.
windowMax=1.2*windowMax;
}

	 /**
	  * Obtained from Button "zoomin"
	  */
 public void _method_for_zoomin_action() {
// This is the inverse of zoom, for example 1.2 back to 1.
windowMax=windowMax/1.2;
}

	 /**
	  * Obtained from Button "reset"
	  */
 public void _method_for_reset_action() {
_reset();
}

	 /**
	  * Obtained from Button "instructions"
	  */
 public void _method_for_instructions_action() {
{if(helpFlag==false){
  // The label always names the action the next press will take.
  helpFlag=true; helpLabel="Hide Help";
  } else{
  helpFlag=false; helpLabel="Show Help";
  }}
}

	 /**
	  * Obtained from 3DDrawingPanel property minimumX
	  */
 public double _method_for_drawingPanel3D_minimumX() {
return -windowMax ;
}

	 /**
	  * Obtained from 3DDrawingPanel property minimumY
	  */
 public double _method_for_drawingPanel3D_minimumY() {
return -windowMax ;
}

	 /**
	  * Obtained from 3DDrawingPanel property minimumZ
	  */
 public double _method_for_drawingPanel3D_minimumZ() {
return -windowMax ;
}

	 /**
	  * Obtained from arrow property sizeX
	  */
 public double _method_for_velocity_sizeX() {
// Arrow lengths are scaled by 0.2, so vx=1 draws an arrow of length 0.2.
return 0.2*vx ;
}

	 /**
	  * Obtained from arrow property sizeY
	  */
 public double _method_for_velocity_sizeY() {
return 0.2*vy ;
}

	 /**
	  * Obtained from arrow property sizeZ
	  */
 public double _method_for_velocity_sizeZ() {
return 0.2*vz ;
}

	 /**
	  * Obtained from arrow property sizeX
	  */
 public double _method_for_forceElectric_sizeX() {
// Electric force arrows show qE without dividing by m, so they show force, not acceleration.
return 0.2*q*Ex ;
}

	 /**
	  * Obtained from arrow property sizeY
	  */
 public double _method_for_forceElectric_sizeY() {
return 0.2*q*Ey ;
}

	 /**
	  * Obtained from arrow property sizeZ
	  */
 public double _method_for_forceElectric_sizeZ() {
return 0.2*q*Ez ;
}

	 /**
	  * Obtained from arrow property sizeX
	  */
 public double _method_for_forceMagnetic_sizeX() {
// This uses the same v×B as getRate, times q and scaled by 0.2.
return 0.2*q*(vy*Bz - vz*By) ;
}

	 /**
	  * Obtained from arrow property sizeY
	  */
 public double _method_for_forceMagnetic_sizeY() {
return 0.2*q*(vz*Bx - vx*Bz) ;
}

	 /**
	  * Obtained from arrow property sizeZ
	  */
 public double _method_for_forceMagnetic_sizeZ() {
return 0.2*q*(vx*By - vy*Bx) ;
}

	 /**
	  * Obtained from helpBox property onClosing
	  */
 public void _method_for_helpBox_onClosing() {
{helpFlag=false; helpLabel="Show Help";}
}


  // ---------------------------------------------------------------------------
  // Class initializer
  // ---------------------------------------------------------------------------

	static { // Make this the default way of visualizing tools
    // This runs once per class load and replaces the data tool for every model in the JVM.
    ToolForData.setTool(new ToolForDataFull());
    // Translator for the model's strings
    __translatorUtil = new TranslatorResourceUtil("users.bu.duffy.em.Charge_Trajectories_in_3D_Electrostatic_Fields_pkg.Charge_Trajectories_in_3D_Electrostatic_Fields");
	}
	
}
