package unnamed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TimeConverterTest {

    private static String daysAgo(int days) {
        return TimeConverter.timeAgo(new Date(System.currentTimeMillis() - days * 86400000L - 60000));
    }

    @Test
    public void formatsDurations() {
        assertEquals("1:02:03", TimeConverter.formatDuration("PT1H2M3S"));
        assertEquals("1:00:00", TimeConverter.formatDuration("PT1H"));
        assertEquals("4:05", TimeConverter.formatDuration("PT4M5S"));
        assertEquals("0:45", TimeConverter.formatDuration("PT45S"));
    }

    @Test
    public void tellsHowLongAgo() {
        assertEquals("today", daysAgo(0));
        assertEquals("1 day ago", daysAgo(1));
        assertEquals("3 days ago", daysAgo(3));
        assertEquals("2 weeks ago", daysAgo(14));
        assertEquals("1 month ago", daysAgo(45));
        assertEquals("1 year ago", daysAgo(400));
        assertEquals("2 years ago", daysAgo(800));
    }

    @Test
    public void comparesADateWithAStoredString() {
        Date date = TimeConverter.parseDate("2026-01-02T03:04:05Z");
        assertEquals("2026-01-02T03:04:05", TimeConverter.formatDate(date));
        assertEquals(0, TimeConverter.diffFromString(date, "2026-01-02T03:04:05"));
        assertEquals(-1000, TimeConverter.diffFromString(date, "2026-01-02T03:04:06Z"));
    }
}
