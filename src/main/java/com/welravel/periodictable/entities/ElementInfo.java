/*
 * Room entity holding one element's descriptive text, discovery details and external links, tied
 * to Element through ElementId.
 */
package com.welravel.periodictable.entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class ElementInfo {
    @PrimaryKey
    public int Id;

    public int ElementId;

    public String Description;

    public String WikipediaUrl;

    public int DiscoveryYear;

    public String DiscoveredBy;

    public String YoutubeUrl;
}
