/*
 * Mutable option set for a renderer. Its switches turn features on or off together or one at a
 * time, and its setters control annotation exclusion and filtering, the parameter-name policy and
 * the type renderer.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.reflect.jvm.internal.impl.renderer.ParameterNameRenderingPolicy;

public interface RendererOptions {
    void reset();

    void enableAll();

    void disableAll();

    void setExcludedAnnotations(final Set p0);

    void setParameterNameRenderingPolicy(final ParameterNameRenderingPolicy p0);

    void setAnnotationFilter(final LinkedHashSet p0);

    void enableDebugMode();

    void setTypeRenderer(final TypeRenderer p0);

    void disableModifiers();

    void enableModifiers();

    Set getExcludedAnnotations();

    void disableAnnotations();

    void enableAnnotations();
}
