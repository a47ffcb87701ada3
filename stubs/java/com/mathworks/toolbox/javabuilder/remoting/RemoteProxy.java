// Stand-in for the MATLAB Runtime's remoting (javabuilder.jar): serves a component over RMI.
package com.mathworks.toolbox.javabuilder.remoting;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Makes a component's remote interface, to be exported over RMI.
 */
public class RemoteProxy {

    private RemoteProxy() {
    }

    /**
     * Returns a proxy that implements the remote interface by calling the
     * component's public method of the same name and parameter types; what
     * that method throws reaches the caller as a RemoteException.
     * @param component The component, such as a MatlabFunction.
     * @param remoteInterface The component's remote interface.
     * @param <T> The remote interface.
     * @return The proxy.
     */
    public static <T extends Remote> T newProxyFor(final Object component, Class<T> remoteInterface) {
        return remoteInterface.cast(Proxy.newProxyInstance(remoteInterface.getClassLoader(),
            new Class<?>[]{remoteInterface}, (proxy, method, args) -> {
                try {
                    return component.getClass().getMethod(method.getName(), method.getParameterTypes())
                        .invoke(component, args);
                } catch (InvocationTargetException e) {
                    throw new RemoteException(e.getCause().getMessage());
                }
            }));
    }
}
