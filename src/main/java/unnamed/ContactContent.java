package unnamed;

import java.text.DateFormat;
import java.util.Date;

import com.selvoto.keyboard.R;

/** The card on a contact's screen: when the contact was added, and a switch for whether the key was checked in person. */
public final class ContactContent implements TriFunction {
    public final Contact contact;
    public final byte kind;

    public ContactContent(Contact contact, byte kind) {
        this.contact = contact;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object c, Object changed) {
        Composer composer = (Composer) c;
        TextStyleSpec body = ((TypeScale) composer.consume(TypeScaleLocals.LOCAL)).body;
        String added = String.format(ResourceStrings.get(R.string.contact_added, composer),
                DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date(contact.addedAt)));
        TextWidget.text(added, null, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0, body, composer, 0, 0, 0);
        // The switch marks the key as checked in person, or not (ListItemUpdater kind 0).
        String verified = ResourceStrings.get(contact.verified ? R.string.contact_verified : R.string.contact_unverified, composer);
        SettingsWidgets.switchItem(verified, contact.verified, new ListItemUpdater(contact, (byte) 0), composer, 0);
        return Unit.INSTANCE;
    }
}
