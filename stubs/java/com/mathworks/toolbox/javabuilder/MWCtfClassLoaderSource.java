// Stand-in for the MATLAB Runtime's javabuilder.jar: runs the component's functions in GNU Octave.
package com.mathworks.toolbox.javabuilder;

import java.io.InputStream;

/**
 * Reads the component's archive as a resource beside a class.
 */
public class MWCtfClassLoaderSource extends MWCtfSource {

    private final Class<?> fClass;

    /**
     * @param cls The class that the archive lies beside.
     */
    public MWCtfClassLoaderSource(Class<?> cls) {
        fClass = cls;
    }

    @Override
    public InputStream open(String componentName) {
        return fClass.getResourceAsStream(componentName + ".ctf");
    }
}
