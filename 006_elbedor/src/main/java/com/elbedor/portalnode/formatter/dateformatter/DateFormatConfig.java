package com.elbedor.portalnode.formatter.dateformatter;

import com.elbedor.portalnode.formatter.dateformatter.impl.JAXBdateFormatTypeImpl;

/**
 * One configured date format (a &lt;date-format&gt; of the date formatter configuration): the
 * implementation class the ObjectFactory creates for {@link JAXBdateFormatType}.
 */
public class DateFormatConfig extends JAXBdateFormatTypeImpl {
}
