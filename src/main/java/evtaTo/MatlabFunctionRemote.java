/*
 * Declares the remote, poolable form of the MATLAB functions that MatlabFunction wraps, each in
 * its nargout-plus-varargs shape, with failures reported as RemoteException rather than
 * MWException.
 */
package evtaTo;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

/**
 * The <code>MatlabFunctionRemote</code> interface declares the MATLAB functions
 * available through a poolable remote instance.
 */
public interface MatlabFunctionRemote extends Poolable {


    /**
     * Matches a signature of at most 7 inputs and 3 outputs.
     */
    Object[] distBtw2Points (int nargout, Object... rhs)
                                    throws RemoteException;

    /**
     * Matches a signature of at most 5 inputs and 1 output.
     */
    Object[] manualPixelCalibration (int nargout, Object... rhs)
                                    throws RemoteException;

    Object[] detectFrameRate (int nargout, Object... rhs)
                                    throws RemoteException;

    Object[] detectCalibration (int nargout, Object... rhs)
                                    throws RemoteException;

    /**
     * Matches a signature of at most 4 inputs and 1 output.
     */
    Object[] DecompressNConvertToPath (int nargout, Object... rhs)
                                    throws RemoteException;

    Object[] DecompressNConvert (int nargout, Object... rhs)
                                    throws RemoteException;

    Object[] vFlipDecompressNConvertToPath (int nargout, Object... rhs)
                                    throws RemoteException;
    /**
     * Frees native resources associated with the remote object
     */
    public void dispose()  throws RemoteException;
}
