// Stand-in for the MATLAB Runtime's javabuilder.jar: runs the component's functions in GNU Octave.
package com.mathworks.toolbox.javabuilder;

/**
 * An error from the runtime or from a MATLAB function.
 */
public class MWException extends Exception {

    /**
     * @param message What went wrong.
     */
    public MWException(String message) {
        super(message);
    }
}
