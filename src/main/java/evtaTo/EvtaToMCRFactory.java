package evtaTo;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

/**
 * The <code>EvtaToMCRFactory</code> class constructs an
 * <code>MWMCR</code> from a specified <code>MWComponentOptions</code> object.
 */
public class EvtaToMCRFactory {

    /** Component's uuid */
    private static final String sComponentId = "matlabFuncti_B19E3049804B93C761592A21724E5F3C";

    /** Component name */
    private static final String sComponentName = "evtaTo";

    /** Pointer to default component options */
    private static final MWComponentOptions sDefaultComponentOptions =
        new MWComponentOptions(
            MWCtfExtractLocation.EXTRACT_TO_CACHE,
            new MWCtfClassLoaderSource(EvtaToMCRFactory.class)
        );


    /**
     * Private: this class is used only through its static newInstance methods.
     */
    private EvtaToMCRFactory() {
    }

    /**
     * Returns an interface to a newly instantiated in-process component.
     * @param componentOptions Options specifying how this component should be
     *                         located, extracted, initialized, etc.  This
     *                         object must not be null.  <br>
     * <p>See MWComponentOptions Javadoc for component options detail.</p>
     * @return An interface to a newly instantiated in-process component.
     * @throws MWException An error has occurred during component instantiation.
     */
    public static MWMCR newInstance(MWComponentOptions componentOptions)
        throws MWException {
        // A null componentOptions fails here with a NullPointerException, before any component is
        // created. Options without a CTF source get the default class-loader source, so the
        // component is then looked up relative to this class.
        if (null == componentOptions.getCtfSource()) {
            // The source is set on a new options object, never on the one the caller passed in.
            componentOptions =
                new MWComponentOptions(componentOptions);
            componentOptions.setCtfSource(sDefaultComponentOptions.getCtfSource());
        }

        return MWMCR.newInstance(
            componentOptions,
            EvtaToMCRFactory.class,
            sComponentName,
            sComponentId,
            new int[]{9,0,0}
        );
    }

    /**
     * Returns an instance to a newly instantiated in-process component.
     * @return An interface to a newly instantiated in-process component.
     * @throws MWException An error has occurred during component instantiation.
     */
    public static MWMCR newInstance() throws MWException {
        // The default options always carry a source, so the null-source branch above is skipped on
        // this path.
        return newInstance(sDefaultComponentOptions);
    }
}
