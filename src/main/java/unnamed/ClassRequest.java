/*
 * Value key that pairs a class id with a list; two keys are equal when their ids match under
 * Objects2.h and their lists are equal.
 */
package unnamed;

import java.util.List;

public final class ClassRequest {
    public final ClassIdModel classId;
    public final List typeParametersCount;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClassRequest)) {
            return false;
        }
        ClassRequest classRequest = (ClassRequest) obj;
        if (Objects2.h(this.classId, classRequest.classId) && this.typeParametersCount.equals(classRequest.typeParametersCount)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies the classId hash by 31 and adds the list's hash, so the hash changes if the
        // stored list is modified later; the constructor keeps that list without copying it.
        return this.typeParametersCount.hashCode() + (this.classId.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "ClassRequest(classId=" + this.classId + ", typeParametersCount=" + this.typeParametersCount + ')';
    }

    public ClassRequest(ClassIdModel classId, List typeParametersCount) {
        this.classId = classId;
        this.typeParametersCount = typeParametersCount;
    }
}
