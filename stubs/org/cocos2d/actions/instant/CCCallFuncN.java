/* Stand-in for the cocos2d-android engine (no registry serves it): keeps only what this app calls; no drawing, GL or sound. */
package org.cocos2d.actions.instant;

import java.lang.reflect.Method;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCDirector;

/** Calls target.methodName(node) once, with the node that runs it. */
public class CCCallFuncN extends CCFiniteTimeAction {
    private final Object callTarget;
    private final String methodName;
    private boolean called;

    private CCCallFuncN(Object callTarget, String methodName) {
        super(0);
        this.callTarget = callTarget;
        this.methodName = methodName;
    }

    public static CCCallFuncN action(Object target, String methodName) {
        return new CCCallFuncN(target, methodName);
    }

    @Override
    public void update(float t) {
        if (called)
            return;
        called = true;
        for (Method m : callTarget.getClass().getMethods()) {
            if (m.getName().equals(methodName) && m.getParameterTypes().length == 1) {
                CCDirector.invoke(m, callTarget, target);
                return;
            }
        }
        throw new IllegalArgumentException("no method " + methodName + "(Object)");
    }
}
