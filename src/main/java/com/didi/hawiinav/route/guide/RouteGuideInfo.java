/*
 * Holds one route's guidance data on top of RouteGuideBase: node, segment, section,
 * alternate-segment, waypoint and request lists, plus toll, title, road and guide-text fields.
 * equals compares a fixed set of scalar and string fields, then walks the segments and altSegments
 * lists pair by pair. setTollType keeps tollType and tollDescription in step. read, readLegacy and
 * write have empty bodies, so nothing is serialized or restored here. The class also holds Chinese
 * label constants for route endpoints and driving maneuvers.
 */
package com.didi.hawiinav.route.guide;

import com.didi.hawiinav.core.model.car.CarSegment;
import com.didi.hawiinav.core.model.car.RouteNode;
import com.didi.hawiinav.core.model.car.RouteRequest;
import com.didi.hawiinav.core.model.car.RouteSection;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;

public class RouteGuideInfo
        extends RouteGuideBase
{
    public int distance;
    public ArrayList<RouteNode> nodes;
    public ArrayList<RouteSegment> segments;
    public ArrayList<RouteSection> sections;
    public ArrayList<RouteSegment> otherSegments;
    public ArrayList<RouteSegment> altSegments;
    public ArrayList<RouteNode> waypoints;
    public ArrayList<RouteRequest> requests;
    public int sequence;
    public int guideType;
    public String guideCode;
    /**
     * Starts at 0, the TOLL_NONE value, with an empty tollDescription; assigning this field
     * directly does not update tollDescription, which only setTollType does.
     */
    public int tollType = 0;
    public String tollDescription = "";
    public String summary;
    /**
     * remark, guideText, roadName and title start as empty strings, which equals relies on when it
     * calls equals on them without a null check.
     */
    public String remark = "";
    public boolean tollFlag = false;
    public String guideText = "";
    public String roadName = "";
    public String title = "";
    /**
     * Private, reached only through setSegment and getSegment, and never compared in equals.
     */
    private CarSegment segment;

    @Override
    public boolean equals(Object obj)
    {
        // A null or non-RouteGuideInfo argument is judged by the superclass equals instead.
        if ((obj == null) || (!(obj instanceof RouteGuideInfo))) {
            return super.equals(obj);
        }
        RouteGuideInfo other = (RouteGuideInfo) obj;
        // Any mismatch in toll type, sequence, level or the five text fields ends the comparison
        // as unequal before any list is examined.
        if ((other.tollType != this.tollType) || (other.sequence != this.sequence) || (other.level != this.level) || (!other.title.equals(this.title)) || (!other.remark.equals(this.remark)) || (!other.roadName.equals(this.roadName)) || (!other.guideText.equals(this.guideText)) || (!other.roadDesc.equals(this.roadDesc))) {
            return false;
        }
        // The lists are compared only when both are non-null, so a null list matches any list:
        // this.segments null and other.segments with 3 entries still count as equal.
        if ((other.segments != null) && (this.segments != null))
        {
            if (other.segments.size() != this.segments.size()) {
                return false;
            }
            int i = 0;
            while (i < other.segments.size())
            {
                RouteSegment otherSegment = other.segments.get(i);
                RouteSegment thisSegment = this.segments.get(i);
                // A pair passes when both entries are null; it fails when only one is null, when
                // the typeKey values differ, or when RouteSegment.equals says no.
                if (((otherSegment != null) || (thisSegment != null)) && ((otherSegment == null) || (thisSegment == null) || (!otherSegment.typeKey.equals(thisSegment.typeKey)) || (!otherSegment.equals(thisSegment)))) {
                    return false;
                }
                i += 1;
            }
        }
        if ((other.altSegments != null) && (this.altSegments != null))
        {
            if (other.altSegments.size() != this.altSegments.size()) {
                return false;
            }
            int j = 0;
            while (j < other.altSegments.size())
            {
                // The obj parameter is reused to hold the other side's alternate segment, so it
                // must be cast to read typeKey.
                obj = other.altSegments.get(j);
                RouteSegment thisAltSegment = this.altSegments.get(j);
                if (((obj != null) || (thisAltSegment != null)) && ((obj == null) || (thisAltSegment == null) || (!((RouteSegment) obj).typeKey.equals(thisAltSegment.typeKey)) || (!obj.equals(thisAltSegment)))) {
                    return false;
                }
                j += 1;
            }
        }
        // distance, nodes, sections, otherSegments, waypoints, requests, guideType, guideCode,
        // summary, tollFlag, tollDescription and segment play no part in equality.
        return true;
    }

    @Override
    public void read(DataInputStream stream)
            throws Exception
    {
    }

    public void readLegacy(DataInputStream stream)
            throws Exception
    {
    }

    public void setSegment(CarSegment segment)
    {
        this.segment = segment;
    }

    /**
     * Example: setTollType(2) stores the partial-toll text, setTollType(1) the full-toll text, and
     * 0 or any other value clears the description to "".
     */
    public void setTollType(int tollType)
    {
        this.tollType = tollType;
        if (tollType == TOLL_FULL)
        {
            this.tollDescription = "全路段收费";
            return;
        }
        if (tollType == TOLL_PARTIAL)
        {
            this.tollDescription = "部分路段收费";
            return;
        }
        this.tollDescription = "";
    }

    @Override
    public void write(DataOutputStream stream)
            throws Exception
    {
    }

    /**
     * Labels for the route's start, end and waypoints.
     */
    public static final String START = "起点";
    public static final String END = "终点";
    public static final String WAYPOINT = "途经点";
    /**
     * The toll codes are 0 none, 1 full and 2 partial, as setTollType tests them.
     */
    public static final int TOLL_NONE = 0;

    public CarSegment getSegment()
    {
        return this.segment;
    }
    public static final int TOLL_FULL = 1;
    public static final int TOLL_PARTIAL = 2;
    /**
     * Maneuver labels for turns, forks, roundabouts, main and side roads, and heading directions.
     */
    public static final String LEFT_TURN_U = "左转调头";
    public static final String TURN_LEFT = "左转";
    public static final String TURN_LEFT_BACK = "左后转";
    public static final String TURN_RIGHT = "右转";
    public static final String TURN_RIGHT_BACK = "右后转";
    public static final String KEEP_LEFT = "靠左";
    public static final String KEEP_RIGHT = "靠右";
    public static final String ENTER_LEFT_FORK = "进入左岔路";
    public static final String ENTER_MIDDLE_FORK = "进入中间岔路";
    public static final String ENTER_RIGHT_FORK = "进入右岔路";
    public static final String ENTER_ROUNDABOUT = "进入环岛";
    public static final String EXIT_ROUNDABOUT = "出环岛";
    public static final String ENTER_MAIN_ROAD = "进入主路";
    public static final String EXIT_MAIN_ROAD = "出主路";
    public static final String ENTER_SIDE_ROAD = "进入辅路";
    public static final String SLIGHT_LEFT = "偏左转";
    public static final String SLIGHT_RIGHT = "偏右转";
    public static final String GO_STRAIGHT = "直行";
    public static final String DRIVE_LEFT_FRONT = "向左前方行驶";
    public static final String DRIVE_RIGHT_FRONT = "向右前方行驶";
    public static final String DRIVE_LEFT_BACK = "向左后方行驶";
    public static final String DRIVE_RIGHT_BACK = "向右后方行驶";
}
