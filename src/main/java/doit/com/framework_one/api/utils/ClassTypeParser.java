package doit.com.framework_one.api.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Minimal ParameterizedType that lets Gson build List of cls at runtime; with isList false it
 * reports cls as its own raw type so Gson parses a single object. Same as OkhttpRepository's
 * TypeParser.
 */
public class ClassTypeParser implements ParameterizedType {
    private Type type;
    private boolean isList;

    public ClassTypeParser(Type type, boolean isList) {
        this.type = type;
        this.isList = isList;
    }

    @Override
    public Type[] getActualTypeArguments() {
        return new Type[]{ this.type};
    }

    @Override
    public Type getRawType() {
        return this.isList ? List.class : this.type;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }
}
