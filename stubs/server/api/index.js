// Banners (splash 1, home 2, ads 10) and hot search words by resource type (IndexAPI).
'use strict';
module.exports = ({ data, state, Refusal }) => {
  const lib = require('../lib')({ data, state, Refusal });
  return {
    'IndexAPI/queryIndexByType': (p) =>
      lib.page(data.banners.filter((b) => b.customizeType === p.customizeType)
        .map(({ imagePath, url }) => ({ imagePath, url })), p),

    'IndexAPI/queryHotkey': (p) =>
      data.hotWords.filter((w) => w.type === p.type).map(({ name }) => ({ name })),
  };
};
