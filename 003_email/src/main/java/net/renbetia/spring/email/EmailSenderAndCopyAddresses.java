/*
 * Mutable holder of a sender, its description, and CC and BCC recipient lists.
 */
package net.renbetia.spring.email;

import java.util.List;

public class EmailSenderAndCopyAddresses {

    public List<String> ccAddresses;
    public List<String> bccAddresses;

    public String sender;
    public String senderDescription;

}
