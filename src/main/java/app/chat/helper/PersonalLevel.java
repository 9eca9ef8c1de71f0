/*
 * Value object for a single level, compared and hashed by that level alone.
 */
package app.chat.helper;

public final class PersonalLevel {
    public final int level;

    public PersonalLevel(int level) {
        this.level = level;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PersonalLevel)) {
            return false;
        }
        PersonalLevel other = (PersonalLevel)obj;
        return this.level == other.level;
    }

    @Override
    public final int hashCode() {
        // The level itself serves as the hash, so equal levels always give equal hashes, as equals
        // requires.
        return this.level;
    }

    @Override
    public final String toString() {
        // Prints as, for example, TagPersonalLevelBean(level=5) for level 5.
        return "TagPersonalLevelBean(level=" + this.level + ")";
    }
}
