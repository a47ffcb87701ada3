// Stand-in for the MATLAB Runtime's javabuilder.jar: runs the component's functions in GNU Octave.
package com.mathworks.toolbox.javabuilder;

/**
 * An object that holds resources to be freed by {@link #dispose()}.
 */
public interface Disposable {

    /** Frees the resources this object holds. */
    void dispose();
}
