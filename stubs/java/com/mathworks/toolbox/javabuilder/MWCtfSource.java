// Stand-in for the MATLAB Runtime's javabuilder.jar: runs the component's functions in GNU Octave.
package com.mathworks.toolbox.javabuilder;

import java.io.IOException;
import java.io.InputStream;

/**
 * Where a component's archive, <code>&lt;component name&gt;.ctf</code>, is read from.
 */
public abstract class MWCtfSource {

    /**
     * Opens the component's archive.
     * @param componentName The component's name.
     * @return The archive's bytes, or null when there is no archive.
     * @throws IOException The archive could not be opened.
     */
    public abstract InputStream open(String componentName) throws IOException;
}
