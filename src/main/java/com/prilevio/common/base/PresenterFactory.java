/*
 * Walks from the view's class up through its superclasses and uses the first generic superclass
 * whose first two type arguments are concrete presenter and model classes. Both classes need
 * no-arg constructors that newInstance can call. The model is created and setVM runs only when the
 * view is a BaseView. Other views get a presenter with no view or model and no onStart call.
 */
package com.prilevio.common.base;

import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Creates a screen's presenter and model from the type arguments of its class, index 0 being the
 * presenter and index 1 the model, and joins them to the view.
 */
final class PresenterFactory {

    private PresenterFactory() {
    }

    @SuppressWarnings("unchecked")
    static <P extends BasePresenter> P create(Object view) {
        // Climbing lets an intermediate class declare the arguments. For A extends B and B extends
        // CoreBaseActivity<P, M>, A's superclass B is not parameterized, so the loop moves on to
        // B.
        for (Class<?> cls = view.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            Type type = cls.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) {
                continue;
            }
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            // Type variables and wildcards are not Class objects, and interfaces and abstract
            // classes cannot be instantiated, so any of these sends the search one class higher.
            if (args.length < 2 || !isConcrete(args[0], BasePresenter.class) || !isConcrete(args[1], BaseModel.class)) {
                continue;
            }
            try {
                P presenter = (P) ((Class<?>) args[0]).newInstance();
                if (view instanceof BaseView) {
                    presenter.setVM(view, ((Class<?>) args[1]).newInstance());
                }
                return presenter;
            } catch (ReflectiveOperationException e) {
                // A reflective failure becomes unchecked, so creation fails loudly instead of
                // leaving a null presenter.
                throw new IllegalStateException("cannot create the presenter of " + view.getClass(), e);
            }
        }
        return null;
    }

    private static boolean isConcrete(Type type, Class<?> base) {
        return type instanceof Class && base.isAssignableFrom((Class<?>) type)
                && !((Class<?>) type).isInterface() && !Modifier.isAbstract(((Class<?>) type).getModifiers());
    }
}
