// Stand-in for the MATLAB Runtime's javabuilder.jar: runs the component's functions in GNU Octave.
package com.mathworks.toolbox.javabuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the component's archive from a directory.
 */
public class MWCtfDirectorySource extends MWCtfSource {

    private final String fDirectory;

    /**
     * @param directory The directory that holds the archive.
     */
    public MWCtfDirectorySource(String directory) {
        fDirectory = directory;
    }

    @Override
    public InputStream open(String componentName) throws IOException {
        File ctf = new File(fDirectory, componentName + ".ctf");
        return ctf.isFile() ? new FileInputStream(ctf) : null;
    }
}
