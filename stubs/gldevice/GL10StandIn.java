// Stand-in for the GL device behind GLSurfaceView: every call does nothing, and glGenTextures hands out fresh ids.
package gldevice;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

public class GL10StandIn implements InvocationHandler {
	private int lastTextureId;

	public static GL10 create() {
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
				new GL10StandIn());
	}

	public Object invoke(Object proxy, Method method, Object[] args) {
		if (method.getName().equals("glGenTextures")) {
			int[] textures = (int[]) args[1];
			for (int i = 0; i < (Integer) args[0]; i++)
				textures[(Integer) args[2] + i] = ++lastTextureId;
		}
		Class<?> type = method.getReturnType();
		// glGetString gets null and every boolean query false here; a real GL10 reports its state.
		if (type == boolean.class)
			return false;
		if (type == int.class)
			return 0;
		return null;
	}
}
