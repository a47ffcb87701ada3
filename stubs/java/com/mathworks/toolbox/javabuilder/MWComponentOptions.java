// Stand-in for the MATLAB Runtime's javabuilder.jar: runs the component's functions in GNU Octave.
package com.mathworks.toolbox.javabuilder;

/**
 * How a component is located and extracted.
 */
public class MWComponentOptions {

    private final MWCtfExtractLocation fExtractLocation;

    private MWCtfSource fCtfSource;

    /**
     * @param extractLocation Where the component's archive is extracted to.
     * @param ctfSource Where the component's archive is read from.
     */
    public MWComponentOptions(MWCtfExtractLocation extractLocation, MWCtfSource ctfSource) {
        fExtractLocation = extractLocation;
        fCtfSource = ctfSource;
    }

    /**
     * @param options The options to copy.
     */
    public MWComponentOptions(MWComponentOptions options) {
        this(options.fExtractLocation, options.fCtfSource);
    }

    /** @return Where the component's archive is read from. */
    public MWCtfSource getCtfSource() {
        return fCtfSource;
    }

    /** @param ctfSource Where the component's archive is read from. */
    public void setCtfSource(MWCtfSource ctfSource) {
        fCtfSource = ctfSource;
    }

    /** @return Where the component's archive is extracted to. */
    public MWCtfExtractLocation getExtractLocation() {
        return fExtractLocation;
    }
}
