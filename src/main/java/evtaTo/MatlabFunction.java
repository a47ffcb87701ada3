package evtaTo;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The <code>MatlabFunction</code> class provides a Java interface to MATLAB
 * functions.
 */
public class MatlabFunction extends MWComponentInstance<MatlabFunction> {
    /**
     * Tracks all live instances of this class so they can be disposed
     * together.
     */
    private static final Set<Disposable> sInstances = new HashSet<Disposable>();

    /**
     * All signatures are built once and shared by every instance. Each of the three wrappers for a
     * MATLAB function passes the same signature, so a change to one count applies to all three.
     * This one declares one input and one output.
     */
    private static final MWFunctionSignature sDecompressNConvertSignature =
        new MWFunctionSignature(/* max outputs = */ 1,
                                /* has varargout = */ false,
                                /* function name = */ "DecompressNConvert",
                                /* max inputs = */ 1,
                                /* has varargin = */ false);
    
    /**
     * This signature declares four inputs and one output.
     */
    private static final MWFunctionSignature sDecompressNConvertToPathSignature =
        new MWFunctionSignature(/* max outputs = */ 1,
                                /* has varargout = */ false,
                                /* function name = */ "DecompressNConvertToPath",
                                /* max inputs = */ 4,
                                /* has varargin = */ false);
    
    /**
     * This signature declares one input and two outputs.
     */
    private static final MWFunctionSignature sDetectCalibrationSignature =
        new MWFunctionSignature(/* max outputs = */ 2,
                                /* has varargout = */ false,
                                /* function name = */ "detectCalibration",
                                /* max inputs = */ 1,
                                /* has varargin = */ false);
    
    /**
     * This signature declares one input and two outputs.
     */
    private static final MWFunctionSignature sDetectFrameRateSignature =
        new MWFunctionSignature(/* max outputs = */ 2,
                                /* has varargout = */ false,
                                /* function name = */ "detectFrameRate",
                                /* max inputs = */ 1,
                                /* has varargin = */ false);
    
    /**
     * This signature declares seven inputs and three outputs, the most of any function here.
     */
    private static final MWFunctionSignature sDistBtw2PointsSignature =
        new MWFunctionSignature(/* max outputs = */ 3,
                                /* has varargout = */ false,
                                /* function name = */ "distBtw2Points",
                                /* max inputs = */ 7,
                                /* has varargin = */ false);
    
    /**
     * This signature declares five inputs and one output.
     */
    private static final MWFunctionSignature sManualPixelCalibrationSignature =
        new MWFunctionSignature(/* max outputs = */ 1,
                                /* has varargout = */ false,
                                /* function name = */ "manualPixelCalibration",
                                /* max inputs = */ 5,
                                /* has varargin = */ false);
    
    /**
     * This signature has the same counts as DecompressNConvertToPath: four inputs and one output.
     */
    private static final MWFunctionSignature sVFlipDecompressNConvertToPathSignature =
        new MWFunctionSignature(/* max outputs = */ 1,
                                /* has varargout = */ false,
                                /* function name = */ "vFlipDecompressNConvertToPath",
                                /* max inputs = */ 4,
                                /* has varargin = */ false);
    

    /**
     * Every instance is added to a static set, so it stays strongly reachable until dispose()
     * removes it. An instance that is never disposed is never garbage collected.
     */
    private MatlabFunction(MWMCR mcr) throws MWException
    {
        // If super(mcr) throws, the instance is never added to sInstances, so there is nothing to
        // remove.
        super(mcr);
        // sInstances is a static HashSet, which is not thread safe. Every add, remove and
        // iteration holds the class lock.
        synchronized(MatlabFunction.class) {
            sInstances.add(this);
        }
    }

    /**
     * Constructs a new instance of the <code>MatlabFunction</code> class.
     */
    public MatlabFunction() throws MWException {
        // Each call builds a separate MCR from the default options. Instances never share one.
        this(EvtaToMCRFactory.newInstance());
    }

    /**
     * Builds component options that extract the component to, and load it
     * from, the given directory.
     */
    private static MWComponentOptions getPathToComponentOptions(String pathToComponent) {
        // The same directory serves as both the extract location and the CTF source, so the
        // component is read from where it is extracted.
        return new MWComponentOptions(
            new MWCtfExtractLocation(pathToComponent),
            new MWCtfDirectorySource(pathToComponent)
        );
    }

    /**
     * Constructs a new instance of the <code>MatlabFunction</code> class using
     * the component located in the given directory.
     * @param pathToComponent Directory the component is extracted to and loaded from.
     * @throws MWException An error has occurred during component instantiation.
     */
    public MatlabFunction(String pathToComponent) throws MWException {
        this(EvtaToMCRFactory.newInstance(getPathToComponentOptions(pathToComponent)));
    }

    /**
     * Constructs a new instance of the <code>MatlabFunction</code> class. Use
     * this constructor to specify the options required to instantiate this
     * component. 
     * <p>
     * @param componentOptions Options specifying how this component should be
     *                         located, extracted, initialized, etc.
     * <p>
     * See MWComponentOptions Javadoc for component options detail.
     * @throws MWException An error has occurred during component instantiation.
     */
    public MatlabFunction(MWComponentOptions componentOptions)
        throws MWException
    {
        this(EvtaToMCRFactory.newInstance(componentOptions));
    }

    /**
     * Frees native resources associated with this object
     */
    @Override
    public void dispose() {
        // The removal sits in finally, so the instance leaves sInstances even when super.dispose()
        // throws.
        try {
            super.dispose();
        } finally {
            // This is the same class lock used by the constructor and disposeAllInstances. Java
            // locks are reentrant, so dispose() called from inside disposeAllInstances takes it
            // again without deadlock.
            synchronized(MatlabFunction.class) {
                sInstances.remove(this);
            }
        }
    }
  
    /**
     * Runs the DecompressNConvert MATLAB function with the given command-line
     * arguments, printing any error to standard error.
     *
     * @param  args Arguments passed to the MATLAB function.
     */
    public static void main(String[] args) {
        try {
            // This MCR is not wrapped in a MatlabFunction, so it is never entered in sInstances.
            // Only this method disposes it.
            MWMCR mcr = EvtaToMCRFactory.newInstance();
            // The command-line strings are passed straight through as the DecompressNConvert
            // inputs.
            mcr.runMain( sDecompressNConvertSignature, args);
            mcr.dispose();
        } catch (Throwable t) {
            // Throwable is caught, so errors as well as exceptions are printed and main returns
            // normally.
            t.printStackTrace();
        }
    }
    
    /**
     * Disposes all live instances of this class.
     */
    public static void disposeAllInstances()
    {
        // The lock is held for the whole loop, so no instance can be registered or removed while
        // the set is being drained.
        synchronized(MatlabFunction.class) {
            // iterate over a copy: dispose() removes the instance from sInstances
            for (Disposable d : new ArrayList<Disposable>(sInstances)) d.dispose();
            // Each dispose() has already removed its own entry, so the set is normally empty by
            // this point.
            sInstances.clear();
        }
        
    }

    /**
    * Provides the interface for calling the DecompressNConvert MATLAB 
    * function.
    * @param lhs The Matlab function's outputs
    * @param rhs The inputs to the Matlab function
    * @throws MWException An error has occurred during the function call.
    * @doc See the DecompressNConvert MATLAB function help for more information.
    */
    public void DecompressNConvert(List lhs, List rhs) throws MWException {
        // The caller supplies and sizes both lists. The signature supplies only the function name
        // and the declared limits.
        fMCR.invoke(lhs, rhs, sDecompressNConvertSignature);
    }
    
   /**
    * Provides the interface for calling the DecompressNConvert MATLAB 
    * function.
    * @param lhs The Matlab function's outputs
    * @param rhs The inputs to the Matlab function
    * @throws MWException An error has occurred during the function call.
    * @doc See the DecompressNConvert MATLAB function help for more information.
    */
    public void DecompressNConvert(Object lhs[], Object rhs[]) throws MWException {
        // Arrays.asList returns a fixed-size view backed by the array, not a copy. Any element set
        // on the lhs list therefore appears in the caller's lhs array.
        fMCR.invoke(Arrays.asList(lhs), 
                    Arrays.asList(rhs), 
                    sDecompressNConvertSignature);
    }   

   /**
    * Provides the interface for calling the <code>DecompressNConvert</code> 
    * MATLAB function. 
    * @param nargout Number of outputs the function is expected to return.
    * @return Array of Objects containing the function's nargout outputs.
    * Each output in the array is of type Object.
    * @param rhs The inputs to the MATLAB function.
    * @throws MWException An error has occurred during the function call.
    * @doc See the DecompressNConvert MATLAB function help for more information.
    */
    public Object[] DecompressNConvert(int nargout, Object... rhs)
                                    throws MWException
    {
        // nargout fixes the length of the returned array. Zero gives an empty array, and a
        // negative value throws NegativeArraySizeException before the MATLAB function is called.
        Object lhs[] = new Object[nargout];
        // Only this overload passes rhs through getRhsCompat. The List and array overloads hand
        // their inputs to invoke as they are.
        fMCR.invoke(Arrays.asList(lhs), 
                    MWMCR.getRhsCompat(rhs, sDecompressNConvertSignature), 
                    sDecompressNConvertSignature);
        // The array is returned after invoke, through the list view that wraps it, so results set
        // during the call are in it.
        return lhs;
    }
    
    /**
     * Provides the interface for calling the DecompressNConvertToPath MATLAB 
     * function.
     * @param lhs The Matlab function's outputs
     * @param rhs The inputs to the Matlab function
     * @throws MWException An error has occurred during the function call.
     * @doc See the DecompressNConvertToPath MATLAB function help for more information.
     */
     public void DecompressNConvertToPath(List lhs, List rhs) throws MWException {
         // The caller supplies and sizes both lists, as in the DecompressNConvert List overload.
         fMCR.invoke(lhs, rhs, sDecompressNConvertToPathSignature);
     }
     
    /**
     * Provides the interface for calling the DecompressNConvertToPath MATLAB 
     * function.
     * @param lhs The Matlab function's outputs
     * @param rhs The inputs to the Matlab function
     * @throws MWException An error has occurred during the function call.
     * @doc See the DecompressNConvertToPath MATLAB function help for more information.
     */
     public void DecompressNConvertToPath(Object lhs[], Object rhs[]) throws MWException {
         // The lists are views over the caller's arrays, so elements set on lhs appear in the
         // caller's array.
         fMCR.invoke(Arrays.asList(lhs), 
                     Arrays.asList(rhs), 
                     sDecompressNConvertToPathSignature);
     }   

    /**
     * Provides the interface for calling the <code>DecompressNConvertToPath</code> 
     * MATLAB function. 
     * @param nargout Number of outputs the function is expected to return.
     * @return Array of Objects containing the function's nargout outputs.
     * Each output in the array is of type Object.
     * @param rhs The inputs to the MATLAB function.
     * @throws MWException An error has occurred during the function call.
     * @doc See the DecompressNConvertToPath MATLAB function help for more information.
     */
     public Object[] DecompressNConvertToPath(int nargout, Object... rhs)
                                     throws MWException
     {
         // The returned array has nargout elements. A negative nargout throws before the call.
         Object lhs[] = new Object[nargout];
         fMCR.invoke(Arrays.asList(lhs), 
                     MWMCR.getRhsCompat(rhs, sDecompressNConvertToPathSignature), 
                     sDecompressNConvertToPathSignature);
         return lhs;
     }
    
    
    /**
    * Provides the interface for calling the detectCalibration MATLAB 
    * function.
    * @param lhs The Matlab function's outputs
    * @param rhs The inputs to the Matlab function
    * @throws MWException An error has occurred during the function call.
    * @doc See the detectCalibration MATLAB function help for more information.
    */
    public void detectCalibration(List lhs, List rhs) throws MWException {
        // The caller's lhs list should have room for up to two outputs.
        fMCR.invoke(lhs, rhs, sDetectCalibrationSignature);
    }
    
   /**
    * Provides the interface for calling the detectCalibration MATLAB 
    * function.
    * @param lhs The Matlab function's outputs
    * @param rhs The inputs to the Matlab function
    * @throws MWException An error has occurred during the function call.
    * @doc See the detectCalibration MATLAB function help for more information.
    */
    public void detectCalibration(Object lhs[], Object rhs[]) throws MWException {
        // The lists are views over the caller's arrays, not copies.
        fMCR.invoke(Arrays.asList(lhs), 
                    Arrays.asList(rhs), 
                    sDetectCalibrationSignature);
    }   

   /**
    * Provides the interface for calling the <code>detectCalibration</code> 
    * MATLAB function. 
    * @param nargout Number of outputs the function is expected to return.
    * @return Array of Objects containing the function's nargout outputs.
    * Each output in the array is of type Object.
    * @param rhs The inputs to the MATLAB function.
    * @throws MWException An error has occurred during the function call.
    * @doc See the detectCalibration MATLAB function help for more information.
    */
    public Object[] detectCalibration(int nargout, Object... rhs)
                                    throws MWException
    {
        // Any nargout from zero upward sizes the result. A negative value throws
        // NegativeArraySizeException.
        Object lhs[] = new Object[nargout];
        fMCR.invoke(Arrays.asList(lhs), 
                    MWMCR.getRhsCompat(rhs, sDetectCalibrationSignature), 
                    sDetectCalibrationSignature);
        return lhs;
    }
    
    
    /**
    * Provides the interface for calling the detectFrameRate MATLAB 
    * function.
    * @param lhs The Matlab function's outputs
    * @param rhs The inputs to the Matlab function
    * @throws MWException An error has occurred during the function call.
    * @doc See the detectFrameRate MATLAB function help for more information.
    */
    public void detectFrameRate(List lhs, List rhs) throws MWException {
        // The caller's lhs list should have room for up to two outputs.
        fMCR.invoke(lhs, rhs, sDetectFrameRateSignature);
    }
    
   /**
    * Provides the interface for calling the detectFrameRate MATLAB 
    * function.
    * @param lhs The Matlab function's outputs
    * @param rhs The inputs to the Matlab function
    * @throws MWException An error has occurred during the function call.
    * @doc See the detectFrameRate MATLAB function help for more information.
    */
    public void detectFrameRate(Object lhs[], Object rhs[]) throws MWException {
        // The lists are views over the caller's arrays, not copies.
        fMCR.invoke(Arrays.asList(lhs), 
                    Arrays.asList(rhs), 
                    sDetectFrameRateSignature);
    }   

   /**
    * Provides the interface for calling the <code>detectFrameRate</code> 
    * MATLAB function. 
    * @param nargout Number of outputs the function is expected to return.
    * @return Array of Objects containing the function's nargout outputs.
    * Each output in the array is of type Object.
    * @param rhs The inputs to the MATLAB function.
    * @throws MWException An error has occurred during the function call.
    * @doc See the detectFrameRate MATLAB function help for more information.
    */
    public Object[] detectFrameRate(int nargout, Object... rhs)
                                    throws MWException
    {
        // Any nargout from zero upward sizes the result. A negative value throws
        // NegativeArraySizeException.
        Object lhs[] = new Object[nargout];
        fMCR.invoke(Arrays.asList(lhs), 
                    MWMCR.getRhsCompat(rhs, sDetectFrameRateSignature), 
                    sDetectFrameRateSignature);
        return lhs;
    } 
    
    
    
    /**
    * Provides the interface for calling the distBtw2Points MATLAB 
    * function.
    * @param lhs The Matlab function's outputs
    * @param rhs The inputs to the Matlab function
    * @throws MWException An error has occurred during the function call.
    * @doc See the distBtw2Points MATLAB function help for more information.
    */
    public void distBtw2Points(List lhs, List rhs) throws MWException {
        // The caller supplies and sizes both lists. The signature allows up to seven inputs and
        // three outputs.
        fMCR.invoke(lhs, rhs, sDistBtw2PointsSignature);
    }
    
   /**
    * Provides the interface for calling the distBtw2Points MATLAB 
    * function.
    * @param lhs The Matlab function's outputs
    * @param rhs The inputs to the Matlab function
    * @throws MWException An error has occurred during the function call.
    * @doc See the distBtw2Points MATLAB function help for more information.
    */
    public void distBtw2Points(Object lhs[], Object rhs[]) throws MWException {
        // The lists are views over the caller's arrays, not copies.
        fMCR.invoke(Arrays.asList(lhs), 
                    Arrays.asList(rhs), 
                    sDistBtw2PointsSignature);
    }   

   /**
    * Provides the interface for calling the <code>distBtw2Points</code> 
    * MATLAB function. 
    * @param nargout Number of outputs the function is expected to return.
    * @return Array of Objects containing the function's nargout outputs.
    * Each output in the array is of type Object.
    * @param rhs The inputs to the MATLAB function.
    * @throws MWException An error has occurred during the function call.
    * @doc See the distBtw2Points MATLAB function help for more information.
    */
    public Object[] distBtw2Points(int nargout, Object... rhs)
                                    throws MWException
    {
        // The result always has exactly nargout elements, whatever the declared maximum of three.
        Object lhs[] = new Object[nargout];
        fMCR.invoke(Arrays.asList(lhs), 
                    MWMCR.getRhsCompat(rhs, sDistBtw2PointsSignature), 
                    sDistBtw2PointsSignature);
        return lhs;
    }
    
    
    /**
    * Provides the interface for calling the manualPixelCalibration MATLAB 
    * function.
    * @param lhs The Matlab function's outputs
    * @param rhs The inputs to the Matlab function
    * @throws MWException An error has occurred during the function call.
    * @doc See the manualPixelCalibration MATLAB function help for more information.
    */
    public void manualPixelCalibration(List lhs, List rhs) throws MWException {
        // The caller supplies and sizes both lists. The signature allows up to five inputs.
        fMCR.invoke(lhs, rhs, sManualPixelCalibrationSignature);
    }
    
   /**
    * Provides the interface for calling the manualPixelCalibration MATLAB 
    * function.
    * @param lhs The Matlab function's outputs
    * @param rhs The inputs to the Matlab function
    * @throws MWException An error has occurred during the function call.
    * @doc See the manualPixelCalibration MATLAB function help for more information.
    */
    public void manualPixelCalibration(Object lhs[], Object rhs[]) throws MWException {
        // The lists are views over the caller's arrays, not copies.
        fMCR.invoke(Arrays.asList(lhs), 
                    Arrays.asList(rhs), 
                    sManualPixelCalibrationSignature);
    }   

   /**
    * Provides the interface for calling the <code>manualPixelCalibration</code> 
    * MATLAB function. 
    * @param nargout Number of outputs the function is expected to return.
    * @return Array of Objects containing the function's nargout outputs.
    * Each output in the array is of type Object.
    * @param rhs The inputs to the MATLAB function.
    * @throws MWException An error has occurred during the function call.
    * @doc See the manualPixelCalibration MATLAB function help for more information.
    */
    public Object[] manualPixelCalibration(int nargout, Object... rhs)
                                    throws MWException
    {
        // Any nargout from zero upward sizes the result. A negative value throws
        // NegativeArraySizeException.
        Object lhs[] = new Object[nargout];
        fMCR.invoke(Arrays.asList(lhs), 
                    MWMCR.getRhsCompat(rhs, sManualPixelCalibrationSignature), 
                    sManualPixelCalibrationSignature);
        return lhs;
    }
    
    
    /**
    * Provides the interface for calling the vFlipDecompressNConvertToPath MATLAB 
    * function.
    * @param lhs The Matlab function's outputs
    * @param rhs The inputs to the Matlab function
    * @throws MWException An error has occurred during the function call.
    * @doc See the vFlipDecompressNConvertToPath MATLAB function help for more information.
    */
    public void vFlipDecompressNConvertToPath(List lhs, List rhs) throws MWException {
        // The caller supplies and sizes both lists, with the same limits as
        // DecompressNConvertToPath.
        fMCR.invoke(lhs, rhs, sVFlipDecompressNConvertToPathSignature);
    }
    
   /**
    * Provides the interface for calling the vFlipDecompressNConvertToPath MATLAB 
    * function.
    * @param lhs The Matlab function's outputs
    * @param rhs The inputs to the Matlab function
    * @throws MWException An error has occurred during the function call.
    * @doc See the vFlipDecompressNConvertToPath MATLAB function help for more information.
    */
    public void vFlipDecompressNConvertToPath(Object lhs[], Object rhs[]) throws MWException {
        // The lists are views over the caller's arrays, not copies.
        fMCR.invoke(Arrays.asList(lhs), 
                    Arrays.asList(rhs), 
                    sVFlipDecompressNConvertToPathSignature);
    }   

   /**
    * Provides the interface for calling the <code>vFlipDecompressNConvertToPath</code> 
    * MATLAB function. 
    * @param nargout Number of outputs the function is expected to return.
    * @return Array of Objects containing the function's nargout outputs.
    * Each output in the array is of type Object.
    * @param rhs The inputs to the MATLAB function.
    * @throws MWException An error has occurred during the function call.
    * @doc See the vFlipDecompressNConvertToPath MATLAB function help for more information.
    */
    public Object[] vFlipDecompressNConvertToPath(int nargout, Object... rhs)
                                    throws MWException
    {
        // Any nargout from zero upward sizes the result. A negative value throws
        // NegativeArraySizeException.
        Object lhs[] = new Object[nargout];
        fMCR.invoke(Arrays.asList(lhs), 
                    MWMCR.getRhsCompat(rhs, sVFlipDecompressNConvertToPathSignature), 
                    sVFlipDecompressNConvertToPathSignature);
        return lhs;
    }
    
}
