// Each user's shelf (books 1, magazine issues 4, newspapers 5) and browsing history, fed by the
// access records of the detail screens (personInfoAPI, accessRecodeAPI).
'use strict';
const MONTH = 30 * 24 * 3600 * 1000;

module.exports = ({ data, state, Refusal }) => {
  const lib = require('../lib')({ data, state, Refusal });

  // A shelf holds a book, a magazine issue (magazineId) or a newspaper (pid).
  function shelfItem(type, id) {
    if (type === '1') {
      const b = lib.book(id);
      return b && { id: b.id, name: b.name, coverImageFile: b.coverImageFile, filePath: b.filePath, fileType: b.fileType };
    }
    if (type === '4') {
      const found = lib.issue(id);
      if (!found) return null;
      const { title, localPic, localSmallPic } = lib.brandView(found.brand);
      return { ...lib.issueView(found.brand, found.issue), title, localPic, localSmallPic };
    }
    if (type === '5') {
      const p = lib.paperByPid(id);
      if (!p) return null;
      const { paperId, paperName, latestPagePicUri, pid } = lib.paperView(p);
      return { paperId, paperName, latestPagePicUri, pid };
    }
    throw new Refusal('资源类型无效');
  }

  // History holds a book, a magazine (brandId) or a newspaper (pid).
  function historyItem(type, id) {
    if (type === '4') {
      const m = lib.brand(id);
      return m && lib.brandView(m);
    }
    return shelfItem(type, id);
  }

  function shelves() {
    if (!state.shelves) state.shelves = data.shelves.map((s) => ({ ...s }));
    return state.shelves;
  }

  // Newest first; a book is lent for 30 days.
  function add(userId, type, id) {
    if (!shelfItem(type, id)) throw new Refusal('资源不存在');
    if (shelves().some((s) => s.userId === userId && s.resourceType === type && s.resourceId === id)) {
      throw new Refusal('已经添加过了');
    }
    shelves().unshift({ userId, resourceType: type, resourceId: id,
      deadlineTime: String(Date.now() + MONTH), status: '1' });
  }

  function visit(userId, type, id) {
    lib.user(userId);
    if (!historyItem(type, id)) throw new Refusal('资源不存在');
    const list = (state.history = state.history || []);
    const at = list.findIndex((h) => h.userId === userId && h.resourceType === type && h.resourceId === id);
    if (at >= 0) list.splice(at, 1);
    list.unshift({ userId, resourceType: type, resourceId: id });
    return '记录成功';
  }

  return {
    'personInfoAPI/queryResourceShelf': (p) => {
      lib.user(p.userId);
      return lib.page(shelves().filter((s) => s.userId === p.userId && s.resourceType === p.resourceType)
        .map((s) => ({ ...shelfItem(s.resourceType, s.resourceId),
          ...(s.resourceType === '1' ? { deadlineTime: s.deadlineTime, status: s.status } : {}) })), p);
    },

    'personInfoAPI/resourceShelf': (p) => {
      lib.user(p.userId);
      add(p.userId, p.resourceType, p.resourceId);
      return '添加成功';
    },

    // dataString: a JSON list of {resourceId, resourceType, userId} kept on the device; those not
    // on the server's shelf yet are added.
    'personInfoAPI/synchronizeShelf': (p) => {
      let list;
      try {
        list = JSON.parse(p.dataString);
      } catch (e) {
        throw new Refusal('同步数据无效');
      }
      if (!Array.isArray(list)) throw new Refusal('同步数据无效');
      let added = 0;
      for (const s of list) {
        lib.user(s.userId);
        const known = shelves().some((x) => x.userId === s.userId && x.resourceType === s.resourceType
          && x.resourceId === s.resourceId);
        if (!known && shelfItem(s.resourceType, s.resourceId)) {
          add(s.userId, s.resourceType, s.resourceId);
          added++;
        }
      }
      return String(added);
    },

    'personInfoAPI/deleteShelf': (p) => {
      lib.user(p.userId);
      const list = shelves();
      const at = list.findIndex((s) => s.userId === p.userId && s.resourceType === p.resourceType
        && s.resourceId === p.resourceId);
      if (at < 0) throw new Refusal('书架上没有该资源');
      list.splice(at, 1);
      return '删除成功';
    },

    'accessRecodeAPI/addAccessRecode': (p) => visit(p.accessUserId, p.targetType, p.targetId),

    'personInfoAPI/resourceHistory': (p) => visit(p.userId, p.resourceType, p.resourceId),

    // Most recent visit first.
    'personInfoAPI/queryBrowsingHistory': (p) => {
      lib.user(p.userId);
      return lib.page((state.history || []).filter((h) => h.userId === p.userId && h.resourceType === p.resourceType)
        .map((h) => historyItem(h.resourceType, h.resourceId)), p);
    },

    'personInfoAPI/deleteHistory': (p) => {
      lib.user(p.userId);
      state.history = (state.history || []).filter((h) => !(h.userId === p.userId && h.resourceType === p.resourceType));
      return '清除成功';
    },
  };
};
