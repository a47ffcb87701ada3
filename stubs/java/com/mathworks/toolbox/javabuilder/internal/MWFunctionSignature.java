// Stand-in for the MATLAB Runtime's javabuilder.jar: runs the component's functions in GNU Octave.
package com.mathworks.toolbox.javabuilder.internal;

/**
 * A MATLAB function of a component. Octave itself checks the number of
 * inputs and outputs, so only the name is kept.
 */
public class MWFunctionSignature {

    final String fName;

    /**
     * @param maxOutputs The function's number of outputs.
     * @param hasVarargout Whether the function has varargout.
     * @param name The function's name.
     * @param maxInputs The function's number of inputs.
     * @param hasVarargin Whether the function has varargin.
     */
    public MWFunctionSignature(int maxOutputs, boolean hasVarargout, String name,
                               int maxInputs, boolean hasVarargin) {
        fName = name;
    }
}
