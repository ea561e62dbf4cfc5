package shopserver;

import com.google.gson.JsonObject;

import java.util.Map;

import static shopserver.ShopServer.fail;
import static shopserver.ShopServer.num;
import static shopserver.ShopServer.ok;
import static shopserver.ShopServer.pageReply;
import static shopserver.Store.obj;

/** Stand-in shop server: users/* (the user's invoice titles). */
final class UserApi {

    private static final String[] INVOICE = {"invoiceHead", "invoiceCode", "invoiceAddr", "invoicePhoneNumber",
            "invoiceBankName", "invoiceBankNo"};

    static void register(ShopServer s, Store st) {
        s.route("/appapi/users/get_invoices_list", p -> pageReply(st.where("invoices", "uid", p.get("uid")), p));
        s.route("/appapi/users/invoices_add", p -> {
            st.list("invoices").add(fill(obj("id", st.newId(), "uid", num(p, "uid", 0)), p));
            return ok("添加成功");
        });
        s.route("/appapi/users/invoices_edit", p -> {
            JsonObject i = st.owned("invoices", "id", p.get("id"), p.get("uid"));
            if (i == null) return fail("发票不存在");
            fill(i, p);
            return ok("修改成功");
        });
        s.route("/appapi/users/invoices_del", p -> {
            JsonObject i = st.owned("invoices", "id", p.get("id"), p.get("uid"));
            if (i == null) return fail("发票不存在");
            st.list("invoices").remove(i);
            return ok("删除成功");
        });
    }

    /** Sets the invoice from the form; fields not sent (a plain invoice has no address or bank) become empty. */
    private static JsonObject fill(JsonObject i, Map<String, String> p) {
        for (String k : INVOICE) i.addProperty(k, p.getOrDefault(k, ""));
        i.addProperty("invoiceType", num(p, "invoiceType", 0));
        return i;
    }
}
