/*
 * Registers flag containers under unique namespaces. handleContainer reserves the namespace, then
 * reflects over the container's declared fields and adds each string-flag and enum-flag field to
 * the flag repository. clearAllContainers releases every namespace and empties the repository.
 */
package io.rollout.configuration;

import io.rollout.flags.FeatureFlagsRepository;
import io.rollout.flags.RoxEnumBase;
import io.rollout.flags.RoxStringBase;
import io.rollout.logging.Logging;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

public class Register {

    private FeatureFlagsRepository featureFlagsRepository;
    private Set<String> registeredNamespaces;

    public Register(FeatureFlagsRepository featureFlagsRepository ) {

        this.featureFlagsRepository = featureFlagsRepository;
        this.registeredNamespaces = new HashSet<String>();
    }



    public void clearAllContainers() {
        synchronized (this.registeredNamespaces) {
            this.registeredNamespaces.clear();
        }
        this.featureFlagsRepository.clearAll();
    }

    /**
     * Makes the field accessible only for the read, then restores its earlier accessibility.
     */
    private static Object readField(Field field, RoxContainer roxContainer) throws IllegalAccessException {
        Boolean isAccessible = field.isAccessible();

        if (!isAccessible) {
            field.setAccessible(true);
        }

        Object roxStringBase = field.get(roxContainer);

        if (!isAccessible) {
            field.setAccessible(false);
        }
        return roxStringBase;
    }

    public void handleContainer(String namespace, RoxContainer roxContainer) {
        // getDeclaredFields returns only fields declared on the container's own class, not
        // inherited ones.
        Field[] fields = roxContainer.getClass().getDeclaredFields();
        if (namespace == null) throw new IllegalArgumentException("A namespace cannot be null.");

        // The namespace is reserved before any field is read. If reading fails partway, it stays
        // reserved, fields added so far remain in the repository, and the error is only logged.
        synchronized (this.registeredNamespaces) {
            if (this.registeredNamespaces.contains(namespace)) {
                throw new IllegalArgumentException("A container with the given namesapce ('" + namespace + "') has " +
                        "already been registered.");
            }
            this.registeredNamespaces.add(namespace);
        }

        try {
            for (int i = 0; i < fields.length; i++) {
                Field field = fields[i];
                String fullName = field.getName();

                if (RoxStringBase.class.isAssignableFrom(field.getType())) {
                    // The flag name is namespace, dot, field name, or just the field name when the
                    // namespace is empty. For example, "app" and "darkMode" give "app.darkMode".
                    String flagName = !namespace.equalsIgnoreCase("") ? String.format("%s.%s", namespace, fullName) : fullName;
                    RoxStringBase roxStringBase = (RoxStringBase) readField(field, roxContainer);
                    this.featureFlagsRepository.addFeatureFlag(roxStringBase, flagName);
                }
                if (RoxEnumBase.class.isAssignableFrom(field.getType())) {
                    fullName = !namespace.equalsIgnoreCase("") ? String.format("%s.%s", namespace, fullName) : fullName;
                    // An enum flag is registered through its raw string flag, using the same
                    // naming rule.
                    RoxEnumBase roxEnumBase = (RoxEnumBase) readField(field, roxContainer);
                    RoxStringBase roxString = roxEnumBase.getRawFlag();
                    this.featureFlagsRepository.addFeatureFlag(roxString, fullName);
                }
            }
        } catch (Exception e) {
            Logging.getLogger().error("Failed to handle Container: ", e);
        }


    }

}
