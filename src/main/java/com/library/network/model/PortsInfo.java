/*
 * Holds four int values (port, status, times, type) with equality, hashing and text form over all
 * of them; since all four are primitives, no null checks are needed, and the Moshi annotation
 * requests a generated adapter.
 */
package com.library.network.model;


import com.squareup.moshi.JsonClass;

import com.squareup.moshi.Json;

@JsonClass(
   generateAdapter = true
)
public final class PortsInfo {
   public final int port;
   public final int status;
   public final int times;
   public final int type;

   public PortsInfo(@Json(name = "port") int port, @Json(name = "status") int status, @Json(name = "times") int times, @Json(name = "type") int type) {
      this.port = port;
      this.status = status;
      this.times = times;
      this.type = type;
   }

   /**
    * All four values must be passed, since there are no defaults.
    */
   public final PortsInfo copy(@Json(name = "port") int port, @Json(name = "status") int status, @Json(name = "times") int times, @Json(name = "type") int type) {
      return new PortsInfo(port, status, times, type);
   }

   /**
    * Stops at the first differing field; instanceof suffices because the class is final.
    */
   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof PortsInfo)) {
         return false;
      } else {
         PortsInfo info = (PortsInfo)o;
         if (this.port != info.port) {
            return false;
         } else if (this.status != info.status) {
            return false;
         } else if (this.times != info.times) {
            return false;
         } else {
            return this.type == info.type;
         }
      }
   }

   @Override
   public int hashCode() {
      // For port 80, status 1, times 2 and type 3: ((80*31+1)*31+2)*31+3 = 2384306.
      return ((this.port * 31 + this.status) * 31 + this.times) * 31 + this.type;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("PortsInfo(port=");
      builder.append(this.port);
      builder.append(", status=");
      builder.append(this.status);
      builder.append(", times=");
      builder.append(this.times);
      builder.append(", type=");
      return builder.append(this.type).append(')').toString();
   }
}
