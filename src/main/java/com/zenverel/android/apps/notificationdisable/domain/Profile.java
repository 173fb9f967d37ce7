/*
 * Sprinkles model for one row of the Profiles table. The database assigns id on the first save, so
 * a new Profile reads 0 from getId until save has run.
 */
package com.zenverel.android.apps.notificationdisable.domain;

import se.emilsjolander.sprinkles.Model;
import se.emilsjolander.sprinkles.annotations.AutoIncrement;
import se.emilsjolander.sprinkles.annotations.Column;
import se.emilsjolander.sprinkles.annotations.Key;
import se.emilsjolander.sprinkles.annotations.Table;

/**
 * A named set of packages whose notifications are blocked while it is the active profile.
 */
@Table("Profiles")
public class Profile extends Model {
    @Key
    @AutoIncrement
    @Column("id")
    private long id;
    @Column("name")
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Only the name can be changed; there is no setter for the id.
     */
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Prints, for example, Profile{id=2, name='Work'}.
        return "Profile{" +
                "id=" + id +
                ", name='" + name + '\'' +
                '}';
    }
}
