package com.evmedor.seltalio.ui.bean;

import java.io.Serializable;

/**
 * Serializable holder for one format record, which nests a tags record. Setters turn every String
 * field into "" when given null, and getters do the same. Numeric fields default to 0 and are
 * stored as given. The format and tags references are not normalised and may be null. FormatBean
 * and TagsBean are inner classes rather than static ones, so each instance is tied to an enclosing
 * object.
 */
public class VideoDetailBean implements Serializable {

    private FormatBean format;


    /**
     * Returns null until setFormat is called, so callers must check before chaining
     * getFormat().getX().
     */
    public FormatBean getFormat() {
        return format;
    }

    public void setFormat(FormatBean format) {
        this.format = format;
    }

    /**
     * Non-static, so new instances need an enclosing VideoDetailBean (outer.new FormatBean()).
     * Serialising a FormatBean also writes that enclosing object, and this works because the outer
     * class is Serializable as well.
     */
    public class FormatBean implements Serializable {

        /**
         * bit_rate, duration and start_time stay strings; nothing here parses them, so any numeric
         * use needs a conversion by the caller.
         */
        private String bit_rate;
        private String duration;
        private String format_long_name;
        private String format_name;
        private int nb_programs;
        private int nb_streams;
        private int probe_score;
        /**
         * size is a double, while the counts below are int; it is 0.0 until set.
         */
        private double size;
        private String start_time;
        private TagsBean tags;

        public void setBitRate(String bit_rate) {
            if (bit_rate == null) {
                bit_rate = "";
            }
            this.bit_rate = bit_rate;
        }

        public void setDuration(String duration) {
            if (duration == null) {
                duration = "";
            }
            this.duration = duration;
        }

        public void setFormatLongName(String format_long_name) {
            if (format_long_name == null) {
                format_long_name = "";
            }
            this.format_long_name = format_long_name;
        }

        public void setFormatName(String format_name) {
            if (format_name == null) {
                format_name = "";
            }
            this.format_name = format_name;
        }


        public void setStartTime(String start_time) {
            if (start_time == null) {
                start_time = "";
            }
            this.start_time = start_time;
        }

        public String getBitRate() {
            return bit_rate == null ? "" : bit_rate;
        }

        public String getDuration() {
            return duration == null ? "" : duration;
        }

        public String getFormatLongName() {
            return format_long_name == null ? "" : format_long_name;
        }

        public String getFormatName() {
            return format_name == null ? "" : format_name;
        }

        /**
         * The int getters return 0 for a value never set, and 0 cannot be told apart from a real
         * 0.
         */
        public int getNbPrograms() {
            return nb_programs;
        }

        public int getNbStreams() {
            return nb_streams;
        }

        public int getProbeScore() {
            return probe_score;
        }

        public double getSize() {
            return size;
        }

        public String getStartTime() {
            return start_time == null ? "" : start_time;
        }

        /**
         * Like getFormat, this may return null when no tags were set.
         */
        public TagsBean getTags() {
            return tags;
        }

        public void setNbPrograms(int nb_programs) {
            this.nb_programs = nb_programs;
        }

        public void setNbStreams(int nb_streams) {
            this.nb_streams = nb_streams;
        }

        public void setProbeScore(int probe_score) {
            this.probe_score = probe_score;
        }

        public void setSize(double size) {
            this.size = size;
        }

        public void setTags(TagsBean tags) {
            this.tags = tags;
        }

        /**
         * Also an inner class, so it needs an enclosing FormatBean, which in turn needs a
         * VideoDetailBean. Serialising tags pulls in both outer objects.
         */
        public class TagsBean implements Serializable {

            private String compatible_brands;
            private String creation_time;
            private String major_brand;
            private String minor_version;

            public void setCompatibleBrands(String compatible_brands) {
                if (compatible_brands == null) {
                    compatible_brands = "";
                }
                this.compatible_brands = compatible_brands;
            }

            public void setCreationTime(String creation_time) {
                if (creation_time == null) {
                    creation_time = "";
                }
                this.creation_time = creation_time;
            }

            public void setMajorBrand(String major_brand) {
                if (major_brand == null) {
                    major_brand = "";
                }
                this.major_brand = major_brand;
            }

            public void setMinorVersion(String minor_version) {
                if (minor_version == null) {
                    minor_version = "";
                }
                this.minor_version = minor_version;
            }

            /**
             * Each getter returns "" for a field that was never set, matching how the setters
             * treat null.
             */
            public String getCompatibleBrands() {
                return compatible_brands == null ? "" : compatible_brands;
            }

            public String getCreationTime() {
                return creation_time == null ? "" : creation_time;
            }

            public String getMajorBrand() {
                return major_brand == null ? "" : major_brand;
            }

            public String getMinorVersion() {
                return minor_version == null ? "" : minor_version;
            }
        }
    }
}
