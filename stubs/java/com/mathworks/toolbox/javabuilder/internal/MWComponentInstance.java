// Stand-in for the MATLAB Runtime's javabuilder.jar: runs the component's functions in GNU Octave.
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.Disposable;

/**
 * An instance of a component, calling its functions through a runtime.
 * @param <T> The component's class.
 */
public class MWComponentInstance<T> implements Disposable {

    /** The runtime that runs the component's functions. */
    protected final MWMCR fMCR;

    /**
     * @param mcr The runtime that runs the component's functions.
     */
    protected MWComponentInstance(MWMCR mcr) {
        fMCR = mcr;
    }

    /** Disposes the runtime. */
    @Override
    public void dispose() {
        fMCR.dispose();
    }
}
