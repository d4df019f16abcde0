#!/usr/bin/env python3
"""Stand-in book server for the app's ReaderApi (data/api2/ReaderApi.java).

Serves every endpoint ReaderApi declares, for all three services (reader, api, chapter) on one
port, computed from the data set in book_data.json (books, chapters, rankings, book lists, home
sections, banners, notices, prices, lottery prizes). Per-user state (accounts, tokens, shelf,
bookmarks, coins and their ledger, sign-ins, lottery, no-ad tickets, feedback) is kept in memory
and starts fresh on every start.

Plain stand-ins: sign-in keeps the accounts that register and prints each SMS code it issues to
its own output; billing (wxpay, alipay, vip, withdrawal) answers unpaid and refuses every
purchase; the ad service (reader/popUpStrategy, reader/checkADTask, integral/check) has no ads.

Python 3 standard library only. Usage: python3 book_server.py [--port 8666] [--data FILE]
(binds 127.0.0.1; --port 0 picks a free port). Prints "book_server ready on http://127.0.0.1:PORT/"
once it accepts requests.
"""
import argparse
import datetime
import json
import os
import random
import secrets
import sys
import threading
import time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, unquote, urlsplit

OK, FAIL, NEED_LOGIN = 0, 7002, 401
PAGE = 10


def now_text(ts=None):
    return datetime.datetime.fromtimestamp(ts if ts is not None else time.time()).strftime("%Y-%m-%d %H:%M:%S")


class Store:
    """The data set plus the in-memory per-user state. All access goes through one lock."""

    def __init__(self, data):
        self.lock = threading.Lock()
        self.books = {b["id"]: b for b in data["books"]}
        self.links = {}
        for b in data["books"]:
            for n, ch in enumerate(b["chapters"]):
                self.links["%s/%d" % (b["id"], n)] = (b, ch)
        self.rankings = {r["id"]: r for r in data["rankings"]}
        self.book_lists = {l["id"]: l for l in data["bookLists"]}
        self.sections = data["sections"]
        self.banners = data["banners"]
        self.city_links = data.get("cityLinks", {})
        self.hot_words = data["hotWords"]
        self.notices = data["notices"]
        self.prices = data["prices"]
        self.vip_plans = data["vipPlans"]
        self.prizes = data["prizes"]
        self.users = {}      # phone -> account dict
        self.tokens = {}     # token -> phone
        self.sms = {}        # (purpose, phone) -> last issued code
        self.lucky = []      # recent lottery wins of all users
        self.feedback = []


# ---------------------------------------------------------------- book views

def summary(b):
    """One book in every list shape the app parses (BookBean, SearchResult/SearchAccurateInfo,
    BookRecommendInfo, TagsBooks, Recommend, NewRankingBean, CityBookModel.ModelBean)."""
    chapters = b["chapters"]
    return {
        "_id": b["id"], "bookId": b["id"], "book_id": b["id"],
        "title": b["title"], "author": b["author"], "cover": b["cover"],
        "shortIntro": b["shortIntro"], "majorCate": b["majorCate"], "minorCate": b["minorCate"],
        "cat": b["minorCate"], "tags": b["tags"], "site": "stand-in", "contentType": "txt",
        "lastChapter": chapters[-1]["title"] if chapters else "",
        "latelyFollower": b["followers"], "followerCount": b["followers"],
        "retentionRatio": b["retention"], "wordCount": sum(len(c["body"]) for c in chapters),
        "banned": 0, "allowMonthly": False, "hasCp": True,
    }


def detail(b):
    d = summary(b)
    d.update({"longIntro": b["longIntro"], "isSerial": b["isSerial"], "updated": b["updated"],
              "chaptersCount": len(b["chapters"]), "gender": [b["gender"]]})
    return d


SORTS = {
    "followers": lambda b: -b["followers"],
    "hot": lambda b: -b["followers"],
    "retention": lambda b: -b["retention"],
    "reputation": lambda b: -b["retention"],
}


def sorted_books(books, key):
    if key in ("updated", "new"):
        return sorted(books, key=lambda b: b["updated"], reverse=True)
    return sorted(books, key=SORTS.get(key, SORTS["hot"]))


def page(items, start, limit):
    start = max(0, start)
    return items[start:start + limit] if limit > 0 else items[start:]


def toc(b):
    return {"ok": True, "mixToc": {
        "_id": b["id"], "book": b["id"], "chaptersCount": len(b["chapters"]),
        "updated": b["updated"],
        "chapters": [{"title": c["title"], "link": "%s/%d" % (b["id"], n)}
                     for n, c in enumerate(b["chapters"])]}}


# ---------------------------------------------------------------- account views

def account_view(u, token=None):
    return {"phone": u["phone"], "token": token or u.get("token"), "username": u["username"],
            "credit": u["credit"], "type": "N", "vipEnd": "", "noAdCount": u["noAdCount"],
            "inviteCode": u["inviteCode"]}


def add_credit(u, delta, name):
    u["credit"] += delta
    u["ledger"].insert(0, {"optName": name, "optScore": delta, "createTime": now_text()})


def user_notices(store, u):
    return sorted(store.notices + u["notices"], key=lambda n: n["createTime"], reverse=True)


def attendance_list(store, u):
    scores = store.prices["signin"]
    today = datetime.date.today()
    days = u["signins"]
    signed_today = today in days
    streak, d = 0, today if signed_today else today - datetime.timedelta(days=1)
    while d in days:
        streak, d = streak + 1, d - datetime.timedelta(days=1)
    done = (streak - 1) % 7 + 1 if signed_today else streak % 7
    start = today - datetime.timedelta(days=done - 1 if signed_today else done)
    items = []
    for i in range(7):
        day = start + datetime.timedelta(days=i)
        items.append({"sdate": day.strftime("%m-%d"), "score": str(scores[i % len(scores)]),
                      "isComp": 1 if day in days else 0})
    nxt = done % 7 if signed_today else (done + 1) % 7
    return {"signins": items, "todayComp": 1 if signed_today else 0, "lasts": str(streak),
            "nextScore": str(scores[nxt % len(scores)])}


# ---------------------------------------------------------------- handler

class Handler(BaseHTTPRequestHandler):
    server_version = "BookServer/1"
    protocol_version = "HTTP/1.1"

    def log_message(self, fmt, *args):
        if self.server.verbose:
            sys.stderr.write("%s %s\n" % (self.command, self.path))

    # -- plumbing
    def send_json(self, obj, status=200):
        body = json.dumps(obj, ensure_ascii=False).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def result(self, data=None, ret=OK, msg=None):
        self.send_json({"ret": ret, "msg": msg or ("成功" if ret == OK else "失败"), "result": data})

    def fail(self, msg, ret=FAIL):
        self.result(None, ret, msg)

    def not_found(self, what="not found"):
        self.send_json({"ok": False, "msg": what}, 404)

    def q(self, name, default=None):
        v = self.query.get(name)
        return v[0] if v else default

    def qi(self, name, default=0):
        try:
            return int(self.q(name, default))
        except (TypeError, ValueError):
            return default

    def body(self):
        n = int(self.headers.get("Content-Length") or 0)
        raw = self.rfile.read(n) if n > 0 else b""
        try:
            return json.loads(raw.decode("utf-8")) if raw else None
        except ValueError:
            return raw.decode("utf-8", "replace")

    def obj(self):
        return self.payload if isinstance(self.payload, dict) else {}

    def user(self):
        """The signed-in account for the request's "token" header, or None (then 401 was sent)."""
        phone = self.store.tokens.get(self.headers.get("token") or "")
        if phone is None:
            self.fail("请先登录", NEED_LOGIN)
            return None
        return self.store.users[phone]

    def do_GET(self):
        self.dispatch("GET")

    def do_POST(self):
        self.dispatch("POST")

    def dispatch(self, method):
        self.store = self.server.store
        parts = urlsplit(self.path)
        self.query = parse_qs(parts.query, keep_blank_values=True)
        self.payload = self.body() if method == "POST" else None
        segs = [s for s in (unquote(x) for x in parts.path.split("/")) if s.strip()]
        segs[:1] = [segs[0].strip()] if segs else []
        key = "/".join(segs)
        try:
            with self.store.lock:
                route = ROUTES.get((method, key))
                if route:
                    return route(self)
                for (m, prefix, n), fn in PREFIX_ROUTES:
                    if m == method and len(segs) == n and "/".join(segs[:len(prefix)]) == "/".join(prefix):
                        return fn(self, *segs[len(prefix):])
                self.send_json({"ok": False, "msg": "no such endpoint: %s %s" % (method, key)}, 404)
        except Exception as e:  # a bad request must not stop the server
            self.send_json({"ok": False, "msg": "server error: %r" % (e,)}, 500)

    # -- sign-in service (plain stand-in)
    def login(self):
        b = self.obj()
        u = self.store.users.get(str(b.get("username") or ""))
        if u is None or u["password"] != str(b.get("password") or ""):
            return self.fail("账号或密码错误")
        token = secrets.token_hex(16)
        self.store.tokens[token] = u["phone"]
        u["token"] = token
        self.result(account_view(u, token))

    def register(self):
        b = self.obj()
        phone, pwd, code = (str(b.get(k) or "") for k in ("phone", "password", "code"))
        if not phone or not pwd:
            return self.fail("手机号和密码不能为空")
        if phone in self.store.users:
            return self.fail("该手机号已注册")
        if not code or self.store.sms.get(("regist", phone)) != code:
            return self.fail("验证码错误")
        del self.store.sms[("regist", phone)]
        invite = str(b.get("inviteCode") or "").upper()
        inviter = next((x for x in self.store.users.values() if invite and x["inviteCode"] == invite), None)
        u = {"phone": phone, "password": pwd, "username": "书友" + phone[-4:], "credit": 0,
             "noAdCount": 0, "inviteCode": secrets.token_hex(3).upper(), "ledger": [], "shelf": {},
             "bookmarks": {}, "signins": set(), "lottery": [], "notices": [], "invited": 0,
             "inviteSum": 0, "token": None}
        add_credit(u, self.store.prices["register"], "注册奖励")
        u["notices"].append({"title": "注册成功", "content": "欢迎加入，已赠送%d书币。" % self.store.prices["register"],
                             "createTime": now_text()})
        if inviter is not None:
            add_credit(inviter, self.store.prices["invite"], "邀请好友")
            inviter["invited"] += 1
            inviter["inviteSum"] += self.store.prices["invite"]
        self.store.users[phone] = u
        self.result()

    def logout(self):
        token = self.headers.get("token") or ""
        if self.store.tokens.pop(token, None) is None:
            return self.fail("请先登录", NEED_LOGIN)
        self.result()

    def user_info(self):
        u = self.user()
        if u:
            self.result(account_view(u, self.headers.get("token")))

    def regist_info(self):
        self.result({"info": {"score": self.store.prices["register"]}})

    def invite_info(self):
        u = self.user()
        if u:
            self.result({"count": str(u["invited"]), "score": str(self.store.prices["invite"]),
                         "sum": str(u["inviteSum"])})

    def feedback(self):
        guest = not self.headers.get("token")  # the app sends a guest's feedback without a token
        u = None if guest else self.user()
        if u or guest:
            text = self.payload if isinstance(self.payload, str) else json.dumps(self.payload, ensure_ascii=False)
            if not text or not text.strip():
                return self.fail("反馈内容不能为空")
            self.store.feedback.append({"phone": u and u["phone"], "content": text, "createTime": now_text()})
            self.result()

    def sms_code(self, purpose, phone):
        registered = phone in self.store.users
        if purpose == "regist" and registered:
            return self.fail("该手机号已注册")
        if purpose == "modifyPwd" and not registered:
            return self.fail("该手机号未注册")
        if not phone.isdigit():
            return self.fail("手机号格式错误")
        code = "%06d" % random.randrange(1000000)
        self.store.sms[(purpose, phone)] = code
        print("SMS code for %s (%s): %s" % (phone, purpose, code), flush=True)
        self.result()

    def modify_pwd(self):
        b = self.obj()
        phone, pwd, code = (str(b.get(k) or "") for k in ("phone", "password", "code"))
        u = self.store.users.get(phone)
        if u is None:
            return self.fail("该手机号未注册")
        if not code or self.store.sms.get(("modifyPwd", phone)) != code:
            return self.fail("验证码错误")
        if not pwd:
            return self.fail("密码不能为空")
        del self.store.sms[("modifyPwd", phone)]
        u["password"] = pwd
        for t in [t for t, p in self.store.tokens.items() if p == phone]:
            del self.store.tokens[t]
        self.result()

    # -- books
    def book_detail(self, book_id):
        b = self.store.books.get(book_id)
        return self.send_json(detail(b)) if b else self.not_found("book not found")

    def books_updated(self):
        ids = [i for i in (self.q("id") or "").split(",") if i in self.store.books]
        self.send_json([{"_id": i, "chaptersCount": len(self.store.books[i]["chapters"]),
                         "updated": self.store.books[i]["updated"],
                         "lastChapter": self.store.books[i]["chapters"][-1]["title"]} for i in ids])

    def all_books(self):
        return list(self.store.books.values())

    def auto_complete(self):
        word = (self.q("query") or "").strip().lower()
        found = []
        if word:
            for b in sorted_books(self.all_books(), "hot"):
                for k in (b["title"], b["author"]):
                    if word in k.lower() and k not in found:
                        found.append(k)
        self.send_json({"ok": True, "keywords": found[:10]})

    def listing(self, books):
        start, limit = self.qi("start", 0), self.qi("limit", 20)
        self.send_json({"ok": True, "total": len(books), "books": [summary(b) for b in page(books, start, limit)]})

    def fuzzy_search(self):
        word = (self.q("query") or "").strip().lower()
        self.listing([b for b in sorted_books(self.all_books(), "hot")
                      if word and (word in b["title"].lower() or word in b["author"].lower())])

    def author_search(self):
        author = (self.q("author") or "").strip()
        self.listing([b for b in sorted_books(self.all_books(), "hot") if author and b["author"] == author])

    def by_categories(self):
        gender, kind, major, minor = (self.q(k) or "" for k in ("gender", "type", "major", "minor"))
        books = [b for b in self.all_books()
                 if (not gender or b["gender"] == gender) and (not major or b["majorCate"] == major)
                 and (not minor or minor in (b["minorCate"], *b["tags"]))
                 and (kind != "over" or not b["isSerial"])]
        self.listing(sorted_books(books, kind or "hot"))

    def by_tags(self):
        tags = [t for t in (self.q("tags") or "").split(",") if t]
        self.listing([b for b in sorted_books(self.all_books(), "hot")
                      if any(t in b["tags"] or t in (b["majorCate"], b["minorCate"]) for t in tags)])

    def related(self, book_id):
        b = self.store.books.get(book_id)
        if b is None:
            return self.not_found("book not found")

        def score(o):
            return (3 if o["majorCate"] == b["majorCate"] else 0) + len(set(o["tags"]) & set(b["tags"])) \
                + (1 if o["gender"] == b["gender"] else 0) + (1 if o["author"] == b["author"] else 0)
        others = [o for o in sorted_books(self.all_books(), "hot") if o["id"] != book_id and score(o) > 0]
        others.sort(key=lambda o: -score(o))
        self.send_json({"ok": True, "books": [summary(o) for o in others[:6]]})

    def recommend(self):
        rec = [{k: s[k] for k in ("bookId", "title", "author", "cover", "majorCate", "minorCate", "shortIntro")}
               for s in map(summary, sorted_books(self.all_books(), "hot")[:6])]
        self.send_json({"ret": OK, "msg": "成功", "result": {"recommend": rec}})

    def section_books(self, sec):
        if "bookIds" in sec:
            books = [self.store.books[i] for i in sec["bookIds"] if i in self.store.books]
        else:
            books = [b for b in self.all_books() if not sec.get("gender") or b["gender"] == sec["gender"]]
            books = sorted_books(books, sec.get("sort", "hot"))
        return [summary(b) for b in books]

    def banner(self):
        out = []
        for bn in self.store.banners:
            b = self.store.books.get(bn.get("bookId"))
            out.append({"type": bn["type"], "bookId": bn.get("bookId", ""), "url": bn.get("url", ""),
                        "imageUrl": bn["imageUrl"], "author": b["author"] if b else "",
                        "cover": b["cover"] if b else "", "title": b["title"] if b else bn.get("title", "")})
        links = self.store.city_links
        self.send_json({"ret": OK, "result": {"banner": out, "redbag": links.get("redbag", []),
                                              "cartoon": links.get("cartoon", ""), "hotpoint": links.get("hotpoint", "")}})

    def model(self):
        sec = next((s for s in self.store.sections if s["modelId"] == self.q("modelId")), None)
        if sec is None:
            return self.not_found("no such model")
        self.send_json({"ret": OK, "result": {"model": self.section_books(sec)}})

    def novel(self):
        novels = [{"type": s["type"], "title": s["title"], "modelId": s["modelId"],
                   "imageUrl": s.get("imageUrl", ""), "url": s.get("url", ""),
                   "model": self.section_books(s)[:s.get("limit", 6)]} for s in self.store.sections]
        self.send_json({"ret": OK, "result": {"novels": novels}})

    def book_list(self, list_id):
        bl = self.store.book_lists.get(list_id)
        if bl is None:
            return self.not_found("no such book list")
        books = [{"book": summary(self.store.books[e["bookId"]]), "comment": e["comment"]}
                 for e in bl["books"] if e["bookId"] in self.store.books]
        self.send_json({"ok": True, "bookList": {"_id": bl["id"], "title": bl["title"], "desc": bl["desc"],
                                                 "bookCount": len(books), "books": books}})

    def gender_ranks(self):
        out = {"ok": True, "male": [], "female": []}
        for r in self.store.rankings.values():
            out.setdefault(r["gender"], []).append({"id": int(r["id"]), "_id": r["id"], "title": r["title"]})
        self.send_json(out)

    def ranking(self, rank_id, wrapped=False):
        r = self.store.rankings.get(rank_id)
        if r is None:
            return self.not_found("no such ranking")
        books = [summary(b) for b in sorted_books([b for b in self.all_books() if b["gender"] == r["gender"]], r["sort"])]
        if wrapped:  # ranking/{id} (RankBooks): one ranking object holding its books
            return self.send_json({"ok": True, "ranking": {"_id": r["id"], "id": r["id"], "title": r["title"],
                                                           "gender": r["gender"], "total": len(books), "books": books}})
        self.send_json({"ok": True, "title": r["title"], "ranking": books})

    def sk52(self):
        self.send_json({"ok": True, "books": [summary(b) for b in page(sorted_books(self.all_books(), "updated"),
                                                                         0, self.qi("limit", 20))]})

    def mix_atoc(self, book_id):
        b = self.store.books.get(book_id)
        return self.send_json(toc(b)) if b else self.not_found("book not found")

    def chapter_by_link(self, link):
        link = (link or "").replace("@", "&")
        hit = self.store.links.get(link)
        if hit is None:
            return self.not_found("chapter not found")
        b, ch = hit
        self.send_json({"ok": True, "chapter": {"title": ch["title"], "body": ch["body"], "currency": 0,
                                                "id": link}})

    def chapter_content(self):
        self.chapter_by_link(self.q("link"))

    def search_words(self):
        kind = self.qi("type", 1)
        if kind == 2:
            words = list(self.store.hot_words)
        else:
            words = [b["title"] for b in sorted_books(self.all_books(), "hot")]
        self.result({"searches": words})

    # -- shelf and bookmarks
    def shelf_items(self):
        b = self.obj()
        return [s for s in (b.get("shelves") or []) if isinstance(s, dict) and s.get("bookId")]

    def merge_shelf(self, u):
        for s in self.shelf_items():
            old = u["shelf"].get(s["bookId"])
            if old is None or (s.get("readtime") or 0) >= (old.get("readtime") or 0):
                u["shelf"][s["bookId"]] = s

    def shelf_sync(self):
        u = self.user()
        if u:
            self.merge_shelf(u)
            self.result({"shelves": sorted(u["shelf"].values(), key=lambda s: -(s.get("readtime") or 0))})

    def shelf_add(self):
        u = self.user()
        if u:
            if not self.shelf_items():
                return self.fail("没有要加入书架的书")
            self.merge_shelf(u)
            self.result()

    def shelf_delete(self):
        u = self.user()
        if u:
            ids = self.payload if isinstance(self.payload, list) else []
            for i in ids:
                u["shelf"].pop(str(i), None)
            self.result()

    def marks(self):
        b = self.obj()
        return [m for m in (b.get("bookmarks") or []) if isinstance(m, dict) and m.get("bookId")]

    @staticmethod
    def mark_key(m):
        return (m.get("bookId"), m.get("chapterNum") or 0, m.get("scroll") or 0)

    def bookmark_sync(self):
        u = self.user()
        if u:
            for m in self.marks():
                u["bookmarks"][self.mark_key(m)] = m
            self.result({"bookmarks": list(u["bookmarks"].values())})

    def bookmark_add(self):
        u = self.user()
        if u:
            for m in self.marks():
                u["bookmarks"][self.mark_key(m)] = m
            self.result()

    def bookmark_delete(self):
        u = self.user()
        if u:
            for m in self.marks():
                u["bookmarks"].pop(self.mark_key(m), None)
            self.result()

    # -- notices, credit, sign-in, lottery, invite, no-ad
    def notices(self):
        """The common notices for a guest (the app sends no token), with the account's own for a
        signed-in token; None once 401 was sent for a token the server does not know."""
        if not self.headers.get("token"):
            return user_notices(self.store, {"notices": []})
        u = self.user()
        return user_notices(self.store, u) if u else None

    def notice_list(self):
        notices = self.notices()
        if notices is not None:
            p = max(1, self.qi("page", 1))
            self.result({"notices": notices[(p - 1) * PAGE:p * PAGE]})

    def notice_check(self):
        notices = self.notices()
        if notices is not None:
            since = now_text(self.qi("t", 0) / 1000.0) if self.qi("t", 0) > 0 else ""
            self.result({"counts": sum(1 for n in notices if n["createTime"] > since)})

    def credit_details(self):
        u = self.user()
        if u:
            p = max(1, self.qi("page", 1))
            self.result({"details": u["ledger"][(p - 1) * PAGE:p * PAGE]})

    def credit_sources(self):
        u = self.user()
        if u:
            pr = self.store.prices
            self.result({"credit": u["credit"], "noAdCount": u["noAdCount"],
                         **{k: {"score": pr[k]} for k in ("invite", "withdraw", "vip30day", "vip365day",
                                                          "noAdBuyTicket")}})

    def signin_list(self):
        if not self.headers.get("token"):  # a guest's list (the app asks without a token)
            return self.result(attendance_list(self.store, {"signins": set()}))
        u = self.user()
        if u:
            self.result(attendance_list(self.store, u))

    def signin_action(self):
        u = self.user()
        if u:
            today = datetime.date.today()
            if today in u["signins"]:
                return self.fail("今日已签到")
            before = attendance_list(self.store, u)
            idx = sum(1 for i in before["signins"] if i["isComp"])
            gain = int(before["signins"][idx % 7]["score"])
            u["signins"].add(today)
            add_credit(u, gain, "每日签到")
            self.result({"credit": u["credit"], "get": str(gain)})

    def lottery_info(self):
        u = self.user()
        if u:
            self.result({"cost": self.store.prices["lotteryCost"],
                         "prizes": [{k: p[k] for k in ("code", "title", "url")} for p in self.store.prizes],
                         "lucky": self.store.lucky[:20]})

    def lottery_go(self):
        u = self.user()
        if u:
            cost = self.store.prices["lotteryCost"]
            b = self.obj()
            if b.get("cost") != cost:
                return self.fail("抽奖价格已更新，请刷新")
            if u["credit"] < cost:
                return self.fail("书币不足")
            add_credit(u, -cost, "幸运抽奖")
            prize = random.choices(self.store.prizes, weights=[p["weight"] for p in self.store.prizes])[0]
            if prize["credit"] > 0:
                add_credit(u, prize["credit"], "抽奖获得" + prize["title"])
                self.store.lucky.insert(0, {"msg": "%s抽中了%s" % (u["username"], prize["title"]),
                                            "createTime": now_text()})
            u["lottery"].insert(0, {"title": prize["title"], "url": prize["url"], "createTime": now_text()})
            self.result({"credit": u["credit"], "hitCode": prize["code"]})

    def lottery_record(self):
        u = self.user()
        if u:
            p = max(1, self.qi("page", 1))
            self.result({"records": u["lottery"][(p - 1) * PAGE:p * PAGE]})

    def noad_info(self):
        self.result({"info": {"score": self.store.prices["noAdCredit"]}})

    def noad_buy(self):
        u = self.user()
        if u:
            b = self.obj()
            amount, price = b.get("amount"), self.store.prices["noAdBuyTicket"]
            if not isinstance(amount, int) or amount <= 0:
                return self.fail("购买数量错误")
            if b.get("score") != price:
                return self.fail("价格已更新，请刷新")
            if u["credit"] < amount * price:
                return self.fail("书币不足")
            add_credit(u, -amount * price, "购买免广告%d次" % amount)
            u["noAdCount"] += amount
            self.result({"noAdCount": u["noAdCount"], "credit": u["credit"]})

    def noad_use_ticket(self):
        u = self.user()
        if u:
            if u["noAdCount"] <= 0:
                return self.fail("免广告次数已用完")
            u["noAdCount"] -= 1
            self.result({"noAdCount": u["noAdCount"], "credit": u["credit"]})

    def noad_use_credit(self):
        u = self.user()
        if u:
            price = self.store.prices["noAdCredit"]
            b = self.obj()
            if b.get("score") != price:
                return self.fail("价格已更新，请刷新")
            if u["credit"] < price:
                return self.fail("书币余额不足")
            add_credit(u, -price, "书币免广告")
            self.result({"noAdCount": u["noAdCount"], "credit": u["credit"]})

    # -- billing (plain stand-in: unpaid, purchases refused)
    def pay_refused(self):
        if self.user():
            self.fail("支付服务未开通，订单未支付")

    def vip_list(self):
        if self.user():
            self.result({"list": self.store.vip_plans})

    def vip_buy(self):
        if self.user():
            self.fail("激活码无效")

    def withdraw_info(self):
        if self.user():
            self.result({"withdrawal": {"score": self.store.prices["withdraw"]}})

    def recharge_info(self):
        if self.user():
            self.result({"pay": {"score": self.store.prices["recharge"]}})

    def withdraw_add(self):
        if self.user():
            self.fail("提现服务未开通")

    # -- ad service (plain stand-in: no ads)
    def pop_up(self):
        self.send_json({"ret": OK, "msg": "no ads"})

    def ad_task(self):
        self.send_json({"ret": OK, "msg": "no ads", "result": {"adTask": None}})

    def integral(self):
        self.send_json({"ret": OK, "msg": "no ads", "integrals": None})


H = Handler
ROUTES = {
    ("POST", "user/login"): H.login, ("POST", "user/regist"): H.register,
    ("POST", "user/logout"): H.logout, ("GET", "user/info"): H.user_info,
    ("GET", "user/registInfo"): H.regist_info, ("GET", "user/inviteInfo"): H.invite_info,
    ("POST", "user/feedback"): H.feedback, ("POST", "user/modifyPwd"): H.modify_pwd,
    ("GET", "book"): H.books_updated, ("GET", "book/auto-complete"): H.auto_complete,
    ("GET", "book_v2/fuzzy-search"): H.fuzzy_search, ("GET", "book/accurate-search"): H.author_search,
    ("GET", "book/by-categories"): H.by_categories, ("GET", "sortBook/by-tags"): H.by_tags,
    ("GET", "reader/recommend"): H.recommend, ("GET", "reader/banner"): H.banner,
    ("GET", "reader/model"): H.model, ("GET", "reader/novel"): H.novel,
    ("GET", "rankingV2/gender"): H.gender_ranks, ("GET", "rankingV2/sk52list"): H.sk52,
    ("GET", "chapter/content"): H.chapter_content, ("GET", "chapter_v2/content"): H.chapter_content,
    ("POST", "shelf/sync"): H.shelf_sync, ("POST", "shelf/add"): H.shelf_add,
    ("POST", "shelf/delete"): H.shelf_delete, ("POST", "bookmark/sync"): H.bookmark_sync,
    ("POST", "bookmark/add"): H.bookmark_add, ("POST", "bookmark/delete"): H.bookmark_delete,
    ("GET", "reader/checkADTask"): H.ad_task, ("GET", "integral/check"): H.integral,
    ("GET", "reader/popUpStrategy"): H.pop_up,
    ("GET", "notice/list"): H.notice_list, ("GET", "notice/check"): H.notice_check,
    ("GET", "search"): H.search_words,
    ("GET", "credit/details"): H.credit_details, ("GET", "credit/sources"): H.credit_sources,
    ("POST", "lottery/go"): H.lottery_go, ("GET", "lottery/info"): H.lottery_info,
    ("GET", "lottery/record"): H.lottery_record,
    ("GET", "noAd/creditInfo"): H.noad_info, ("POST", "noAd/buyTicket"): H.noad_buy,
    ("POST", "noAd/useTicket"): H.noad_use_ticket, ("POST", "noAd/useCredit"): H.noad_use_credit,
    ("POST", "signin/action"): H.signin_action, ("GET", "signin/list"): H.signin_list,
    ("POST", "alipay/pay"): H.pay_refused, ("POST", "alipay/getAppSign"): H.pay_refused,
    ("POST", "wxpay/pay"): H.pay_refused, ("POST", "wxpay/getAppSign"): H.pay_refused,
    ("GET", "vip/list"): H.vip_list, ("POST", "vip/buy"): H.vip_buy,
    ("GET", "withdrawal/withdraw"): H.withdraw_info, ("GET", "withdrawal/pay"): H.recharge_info,
    ("POST", "withdrawal/add"): H.withdraw_add,
}
# (method, fixed leading segments, total segment count) -> handler taking the remaining segments
PREFIX_ROUTES = [
    (("GET", ("user", "smsCode", "regist"), 4), lambda h, p: h.sms_code("regist", p)),
    (("GET", ("user", "smsCode", "modifyPwd"), 4), lambda h, p: h.sms_code("modifyPwd", p)),
    (("GET", ("book",), 2), H.book_detail), (("GET", ("book_v2",), 2), H.book_detail),
    (("GET", ("book",), 3), lambda h, i, tail: h.related(i) if tail == "recommend" else h.not_found()),
    (("GET", ("book-list",), 2), H.book_list),
    (("GET", ("rankingV2",), 2), H.ranking),
    (("GET", ("ranking",), 2), lambda h, i: h.ranking(i, True)),
    (("GET", ("mix-atoc",), 2), H.mix_atoc), (("GET", ("mix-atoc_v2",), 2), H.mix_atoc),
    (("GET", ("chapter",), 2), H.chapter_by_link),
]


def main():
    ap = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    ap.add_argument("--port", type=int, default=8666, help="port on 127.0.0.1 (0 picks a free one)")
    ap.add_argument("--data", default=os.path.join(os.path.dirname(os.path.abspath(__file__)), "book_data.json"))
    ap.add_argument("--verbose", action="store_true", help="log each request to stderr")
    args = ap.parse_args()
    with open(args.data, encoding="utf-8") as f:
        store = Store(json.load(f))
    httpd = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    httpd.daemon_threads = True
    httpd.store, httpd.verbose = store, args.verbose
    print("book_server ready on http://127.0.0.1:%d/" % httpd.server_address[1], flush=True)
    try:
        httpd.serve_forever()
    except KeyboardInterrupt:
        pass
    finally:
        httpd.server_close()


if __name__ == "__main__":
    main()
