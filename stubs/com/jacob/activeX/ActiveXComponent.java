// Stand-in for JACOB's ActiveXComponent (jacob 1.14.3): COM and Outlook exist only on Windows.
// It records the calls made on it as a tree of components, and Display prints that tree.
package com.jacob.activeX;

import com.jacob.com.Variant;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for a COM object: each call gives a component that remembers its name and arguments.
 */
public class ActiveXComponent {

	private final String name;

	private final List<ActiveXComponent> components = new ArrayList<>();

	/**
	 * Creates the component of the given program id, such as "Outlook.Application".
	 *
	 * @param programId the COM program id
	 */
	public ActiveXComponent(final String programId) {
		this.name = programId;
	}

	/**
	 * Returns the property of the given name, the same one each time.
	 *
	 * @param callAction the property name
	 * @return the property's component
	 */
	public ActiveXComponent invokeGetComponent(final String callAction) {
		for (final ActiveXComponent component : this.components) {
			if (component.name.equals(callAction)) {
				return component;
			}
		}
		return invoke(callAction);
	}

	/**
	 * Calls the method of the given name with one argument.
	 *
	 * @param callAction the method name
	 * @param parameter the argument
	 * @return the component that the call gives
	 */
	public ActiveXComponent invokeGetComponent(final String callAction, final Variant parameter) {
		return invoke(callAction + Arrays.asList(parameter));
	}

	/**
	 * Calls the method of the given name with two arguments.
	 *
	 * @param callAction the method name
	 * @param parameter1 the first argument
	 * @param parameter2 the second argument
	 * @return the component that the call gives
	 */
	public ActiveXComponent invokeGetComponent(final String callAction, final Variant parameter1,
			final Variant parameter2) {
		return invoke(callAction + Arrays.asList(parameter1, parameter2));
	}

	private ActiveXComponent invoke(final String call) {
		final ActiveXComponent result = new ActiveXComponent(call);
		this.components.add(result);
		return result;
	}

	/**
	 * Calls a method with no result: prints it and the component with what was called on it.
	 *
	 * @param dispatchTarget the component
	 * @param name the method name, such as "Display"
	 */
	public static void callSub(final ActiveXComponent dispatchTarget, final String name) {
		System.out.println(name + " " + dispatchTarget);
	}

	@Override
	public String toString() {
		return this.components.isEmpty() ? this.name : this.name + " " + this.components;
	}
}
