// Stand-in for Eclipse/WTP.
package org.eclipse.core.launcher;

import javax.xml.parsers.DocumentBuilderFactory;
import org.eclipse.core.runtime.IPlatformRunnable;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.w3c.dom.*;

public class Main {
	public static void main(String[] args) throws Exception {
		System.exit(run(args));
	}

	public static int run(String[] args) throws Exception {
		Document plugin = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(Main.class.getResourceAsStream("/plugin.xml"));
		for (int i = 0; i + 1 < args.length; i += 2) {
			if (args[i].equals("-data")) {
				System.setProperty("osgi.instance.area", args[i + 1]);
				continue;
			}
			// Here -action instantiates a plugin.xml action delegate and runs it with null
			// arguments; the real Eclipse launcher has no such option.
			Object extension = create(plugin, args[i].equals("-application") ? "extension" : "action", args[i + 1]);
			if (extension instanceof IPlatformRunnable) {
				if (!IPlatformRunnable.EXIT_OK.equals(((IPlatformRunnable) extension).run(args))) {
					return 1;
				}
			} else if (extension instanceof IWorkbenchWindowActionDelegate) {
				IWorkbenchWindowActionDelegate action = (IWorkbenchWindowActionDelegate) extension;
				action.init(null);
				action.run(null);
				action.dispose();
			} else {
				System.err.println("plugin.xml holds no " + args[i].substring(1) + " " + args[i + 1]);
				return 2;
			}
		}
		return 0;
	}

	private static Object create(Document plugin, String tag, String id) throws Exception {
		NodeList elements = plugin.getElementsByTagName(tag);
		for (int i = 0; i < elements.getLength(); i++) {
			Element element = (Element) elements.item(i);
			if (element.getAttribute("id").equals(id)) {
				Element run = (Element) element.getElementsByTagName("run").item(0);
				return Class.forName((run == null ? element : run).getAttribute("class")).getDeclaredConstructor().newInstance();
			}
		}
		return null;
	}
}
